/*
 * Shows the sections in a grid backed by DashboardAdapter and, on a tap, launches the section
 * whose class name and title sit at the tapped position in two string arrays. The adapter lives
 * from onCreate to onDestroy, where it is released before the activity itself is torn down.
 */
package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher activity: a grid of the sections, where a tap opens one.
 */
public class Dashboard extends SherlockActivity implements ClassNameProvider, AdapterView.OnItemClickListener {

	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		adapter = new DashboardAdapter(this);
		GridView grid = (GridView) findViewById(R.id.dashboard_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
	}

	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The titles array and the class-names array are read at the same position, so both must
		// list the sections in the same order.
		String title = getResources().getStringArray(R.array.activity_000_titles)[position];
		ActivityLauncher.launchByName(this, getClassNamesArray(this)[position], title);
	}

	@Override
	protected void onDestroy() {
		adapter.release();
		super.onDestroy();
	}
}
