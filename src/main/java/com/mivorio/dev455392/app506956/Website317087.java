/*
 * Hosts one web page in an activity: onCreate sets up the action bar and a WebView, then picks
 * what to load, and the other handlers keep the WebView, cookie syncing, ads and the menu in step
 * with the activity lifecycle. The start page is chosen in a fixed order: an asset page named by
 * an intent extra, then the WebView state saved in the bundle, then the URL in a string resource.
 * The webView field is shared by the key, menu, pause, resume and save handlers. Those handlers
 * rely on onCreate having assigned it.
 */
package com.mivorio.dev455392.app506956;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website317087 extends Website316990 {

	/**
	 * Assigned only in onCreate; onKeyDown and onSaveInstanceState use it without a null check.
	 */
	WebView webView;
	/**
	 * -1 marks "not chosen yet"; onCreate fills it in, and onStart reapplies it on every start.
	 */
	int actionBarMode = -1;

	private int savedActionBarMode = -1;
	boolean loadingFlag = false;
	/**
	 * When true at the moment the menu is built, the refresh item shows progress at once, covering
	 * a request made before the menu existed.
	 */
	boolean progressOnMenu = false;
    /**
     * One switch drives all four zoom and viewport settings in onCreate.
     */
    private boolean zoomEnabled = true;

	/**
	 * Null until onCreateOptionsMenu finds the refresh item, so showProgress and hideProgress do
	 * nothing before then.
	 */
	private MenuItem refreshItem;

    private static ResourceIconLoader imageResolver = new ResourceIconLoader();

    // Calls a no-argument WebView method by name, if this platform has it.
    private void callWebViewMethod(String name) {
        if (webView != null) {
            try {
                // Each reflection failure is caught and ignored, including an exception thrown by
                // the method itself, so the call quietly has no effect.
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

	protected final void showProgress() {
		if (refreshItem != null) {
			// The progress layout replaces the refresh button; hideProgress restores the button by
			// clearing the action view.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		AdManager.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website317087);

        // Only replaces the -1 default, so a mode already set is kept.
        if (actionBarMode == -1) {
            actionBarMode = ActionBarHelper.getActionBarMode(this);
        }

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
            ActionBarHelper.setHomeIcon(actionBar, false, imageResolver.loadIcon(this, "button_grid"));
			ActionBarHelper.setupActionBar(this, actionBar, actionBarMode);
		}

	    // Must run before onPause and onResume, which fetch the same sync manager through
	    // getInstance.
	    CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebsiteChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebsiteViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name, giving "/data/data/<package>/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName()
				+ "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API 7, so plugins are switched on only from API 8 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new WebsiteDownloadListener(this));

		// getStringExtra returns null when the extra is absent, which is why the test below checks
		// for both null and empty.
		String navPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navPage = intent.getStringExtra("com.mivorio.dev455392.app506956.NAVIGATION_PAGE");
		}
		if (navPage != null && !navPage.equals("")) {
			String file = "file:///android_asset/Website317087" + navPage;
			webView.loadUrl(file);
		} else if (savedInstanceState != null) {
			// After recreation this restores the saved history instead of reloading the start
			// page.
			webView.restoreState(savedInstanceState);
		} else {
			String startupURL = getString(R.string.Website317087_webview_content);
			webView.loadUrl(startupURL);
		}

		AdManager.setupAds(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
		
		Tracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 is built by DialogFactory; every other id goes to the superclass.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(inflater, menu);
		// Null if the inflated menus have no refresh item.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressOnMenu) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		AdManager.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. Only when there is none does the key reach the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true unless neither ActionBarHelper nor the superclass claims the item.
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
        default:
            if (!ActionBarHelper.handleMenuItem(this, item)) {
                if (!super.onOptionsItemSelected(item)) {
                    handled = false;
                }
            }
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// Ads are paused before the WebView and cookie sync. onResume undoes this in reverse
		// order, so ads resume last.
		AdManager.onPause(this);
	    super.onPause();
	    callWebViewMethod("onPause");
	    CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
	    callWebViewMethod("onResume");
	    CookieSyncManager.getInstance().startSync();
		AdManager.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes into the same bundle that onCreate passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdManager.onStart(this);
        // Reapplied on each start, because the mode is chosen once in onCreate.
        ActionBarHelper.applyActionBarMode(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.onStop(this);
	}
}
