/*
 * Shows one web section in a WebView inside an action-bar activity, with ads and activity tracking
 * attached. onCreate sets up the action bar, configures the WebView and picks the first page: a
 * bundled asset named by the NAVIGATION_PAGE intent extra, otherwise the history saved in the
 * Bundle, otherwise the URL held in the Website317075_webview_content string. The lifecycle
 * callbacks forward each step to AdManager and pause or resume the WebView and cookie syncing
 * around it. The back key walks the WebView history before leaving the screen. The refresh menu
 * item reloads the page, and showProgress and hideProgress swap a spinner onto it.
 */
package com.mivorio.dev455392.app506956;

import android.app.Dialog;
import android.content.Intent;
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

public class Website317075 extends Website316990 {
    /**
     * Static, so one loader serves every instance; onCreate uses it for the grid icon set as the
     * home icon.
     */
    private static ResourceIconLoader iconLoader = new ResourceIconLoader();
    /**
     * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
     * rely on onCreate having run first.
     */
    WebView webView;
    /**
     * -1 means not yet chosen; onCreate then asks ActionBarHelper for the mode, and onStart
     * reapplies it each time the activity starts.
     */
    int actionBarMode = -1;
    private int savedActionBarMode = -1;
    boolean loadingFlag = false;
    /**
     * When true, onCreateOptionsMenu calls showProgress right after it finds the refresh item,
     * because showProgress does nothing while refreshItem is still null.
     */
    boolean showProgressOnMenu = false;
    /**
     * Drives the four zoom and viewport settings in onCreate together; nothing in this class
     * changes it, so zoom controls and the wide viewport are on.
     */
    private boolean zoomEnabled = true;
	/**
	 * Null until onCreateOptionsMenu finds the refresh item; until then showProgress and
	 * hideProgress have no effect.
	 */
	private MenuItem refreshItem;

    /**
     * Used by onPause and onResume to pass those calls on to the WebView; getMethod finds only
     * public methods, and nothing happens while webView is still null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null)
            try {
                // Calls a no-argument WebView method by name; any failure is ignored.
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException ignored) {
            }
    }


    protected final void showProgress() {
		if (refreshItem!=null) {
			// The refresh item shows an indeterminate progress view while loading.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
    }

    /**
     * Clearing the action view brings back the plain refresh icon in place of the spinner.
     */
    protected final void hideProgress() {
		if (refreshItem!=null) {
			refreshItem.setActionView(null);
		}
    }

    @Override
    public void onBackPressed() {
        // Ads get the back press before the superclass handles it and may finish the activity.
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website317075);
        // Only resolved while still -1, so a mode set before onCreate is kept.
        if (actionBarMode == -1) actionBarMode = ActionBarHelper.getActionBarMode(this);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setHomeIcon(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.setupActionBar(this, actionBar, actionBarMode);
        }

        // Creates the cookie sync instance that onPause and onResume later fetch with getInstance.
        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebsiteChromeClient(this));

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new WebsiteViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases go under the app's own directory, for example /data/data/<package
        // name>/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // Plugin state is set only on API levels above ECLAIR_MR1.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new WebsiteDownloadListener(this));

        // Set to true only when the intent names a page, which makes that page take priority over
        // any saved state.
        boolean restored = false;

        String targetUrl = "";
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, so targetUrl may be null from
			// here on.
			targetUrl = intent.getStringExtra("com.mivorio.dev455392.app506956.NAVIGATION_PAGE");
		}
		
		if (targetUrl != null && !targetUrl.equals("")) {
            restored = true;
            // Navigation pages are bundled assets of this section.
            final String fullUrl = "file:///android_asset/Website317075" + targetUrl;
            webView.loadUrl(fullUrl);
        }
		
        if (!restored) {
            // A saved Bundle means the activity is being recreated, so the history written by
            // onSaveInstanceState is restored instead of loading the start URL.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else {
                webView.loadUrl(getString(R.string.Website317075_webview_content));
            }
		}

        AdManager.setupAds(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);

        Tracker.trackActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is built by DialogFactory; any other id goes to the superclass.
        final Dialog dialog;
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getSupportMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(menuInflater, menu);
		// findItem returns null if neither inflated menu has a refresh item, in which case the
		// progress methods stay inactive.
		refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Ads are torn down before the superclass destroys the activity.
        AdManager.onDestroy(this);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result;
        // Back first steps through the WebView history and consumes the key; only when there is no
        // page to go back to does the default key handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
            this.webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, keyEvent);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so the refresh case reports the item as handled even when webView is null.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Items that ActionBarHelper does not handle go on to the superclass.
                result = ActionBarHelper.handleMenuItem(this, item);
                if (!result) {
                    result = super.onOptionsItemSelected(item);
                }
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Pausing runs ads, activity, WebView, then cookie sync; onResume restarts them with the
        // activity first and ads last.
        AdManager.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        AdManager.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the same Bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AdManager.onStart(this);

        // Reapplied on every start so the action bar keeps the mode chosen in onCreate.
        ActionBarHelper.applyActionBarMode(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Ads stop after the activity has stopped, mirroring onStart, where they start after
        // super.onStart.
        AdManager.onStop(this);
    }
}
