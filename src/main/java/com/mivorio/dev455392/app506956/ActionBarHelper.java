package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and common menu of every section.
 */
public final class ActionBarHelper {

	/**
	 * The app's action bar mode: the bar's standard navigation mode.
	 */
	public static int getActionBarMode(Activity activity) {
		return ActionBar.NAVIGATION_MODE_STANDARD;
	}

	/**
	 * A null icon keeps the bar's own; the home button is always enabled.
	 */
	public static void setHomeIcon(ActionBar actionBar, boolean showUp, Drawable icon) {
		if(icon != null) {
			actionBar.setIcon(icon);
		}
		actionBar.setDisplayHomeAsUpEnabled(showUp);
		actionBar.setHomeButtonEnabled(true);
	}

	public static void setupActionBar(Activity activity, ActionBar actionBar, int mode) {
		actionBar.setTitle(activity.getTitle());
		applyActionBarMode(actionBar, mode);
	}

	public static void applyActionBarMode(ActionBar actionBar, int mode) {
		if(actionBar != null) {
			actionBar.setNavigationMode(mode);
		}
	}

	/**
	 * Adds the share and about items; the share provider gets the app's share text.
	 */
	public static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_options_menu, menu);
		ShareActionProvider provider = (ShareActionProvider) menu.findItem(R.id.share).getActionProvider();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, provider.context.getString(R.string.share_text));
		provider.setShareIntent(intent);
	}

	/**
	 * Returns false for an item it does not know, so the caller passes it on.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch(item.getItemId()) {
			case android.R.id.home:
				Intent intent = new Intent(activity, Dashboard.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActivityLauncher.launch(activity, intent);
				return true;
			case R.id.about:
				activity.showDialog(0);
				return true;
		}
		return false;
	}
}
