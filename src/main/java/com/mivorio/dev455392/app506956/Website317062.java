/*
 * Shows one WebView screen: a page named by the launching intent inside the Website317062 asset
 * folder, the saved WebView history, or a default URL from string resources. onCreate sets up the
 * action bar and the WebView and picks the start page. The lifecycle callbacks forward to
 * AdManager and pause or resume the WebView and cookie syncing. The back key walks WebView history
 * before leaving the screen, and the refresh menu item reloads the page and can carry a progress
 * spinner.
 */
package com.mivorio.dev455392.app506956;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import java.lang.reflect.Method;

public class Website317062 extends Website316990 {

    /**
     * Null until onCreate assigns it; invokeWebViewMethod and the refresh handler check for that,
     * while onKeyDown and onSaveInstanceState use it directly.
     */
    WebView webView;

    private MenuItem refreshItem;

    int actionBarMode = -1;

    private int savedActionBarMode = -1;

    boolean loadingFlag = false;

    boolean showProgressOnCreate = false;


    private boolean zoomEnabled = true;

    private static ResourceIconLoader imageLoader = new ResourceIconLoader();

    // Calls a WebView method by reflection, so it is skipped where the platform lacks it
    private void invokeWebViewMethod(String methodName)
    {
        if (webView != null)
        {
            try
            {
                // getMethod finds only public methods that take no arguments; where WebView lacks
                // the method, the NoSuchMethodException is swallowed and nothing happens, and an
                // exception thrown by the method itself is swallowed too.
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
            {
                //do nothing
            }
        }
    }

    // Checks that a page path does not step out of the asset folder
    private static boolean staysInAssetFolder(String page) {
        // Decoding first makes percent-encoded dots count, so "/a/%2E%2E/b" becomes "/a/../b" and
        // is rejected; tabs and line breaks are dropped so a ".." split by one still matches.
        String decoded = Uri.decode(page).replaceAll("[\\t\\n\\r]", "");
        // Slashes, backslashes, '?' and '#' all end a segment, so "/docs/page.html" gives "",
        // "docs", "page.html" and passes; only a segment exactly equal to ".." fails, so "..." or
        // "a..b" pass.
        for (String segment : decoded.split("[/\\\\?#]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    protected final void showProgress() {
        // refreshItem stays null until the options menu is created, so an earlier call shows
        // nothing; onCreateOptionsMenu applies the spinner then if showProgressOnCreate is true.
        if( refreshItem != null ) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if( refreshItem != null ) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
    	AdManager.onBackPressed(this);
    	super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.website317062);

        // -1 marks the mode as unset; a value set before onCreate is kept.
        if( actionBarMode == -1 ) {
            actionBarMode = ActionBarHelper.getActionBarMode(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if( actionBar != null ) {
            ActionBarHelper.setHomeIcon(actionBar, false, imageLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.setupActionBar(this, actionBar, actionBarMode);
        }

        // Creating the instance here is what lets onPause and onResume call
        // CookieSyncManager.getInstance() later.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebsiteChromeClient(this));
        if( geolocationEnabled ) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebsiteViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API level 7, so plugins are switched on only from API level 8, where
        // setPluginState exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // The single zoomEnabled flag drives all four settings, so zoom controls, zoom support,
        // overview mode and wide viewport are on or off together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new WebsiteDownloadListener(this));

        String loadPage = "";

        Intent intent = getIntent();
        if (intent != null) {
        	loadPage = intent.getStringExtra("com.mivorio.dev455392.app506956.NAVIGATION_PAGE");
        }

        // A navigation page in the intent takes priority over saved state; without one, the
        // WebView history is restored, and only on a first launch is the default URL loaded.
        if(( loadPage == null ) || loadPage.equals("")){
        	if(savedInstanceState != null)
        	{
        		webView.restoreState(savedInstanceState);
        	}else{
        		webView.loadUrl(getString(R.string.Website317062_webview_content));
        	}
        }else{
        	if (staysInAssetFolder(loadPage)) {
        		String safetyUrl = "file:///android_asset/Website317062" + loadPage;
        		webView.loadUrl(safetyUrl);
        	} else {
        		webView.loadUrl(getString(R.string.Website317062_webview_content));
        	}
        }

        AdManager.setupAds(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);

        Tracker.trackActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // Only dialog id 0 is built here, by DialogFactory; any other id goes to the default
        // implementation.
        switch (id) {
            case 0:
                return DialogFactory.createDialog(this);
        }

        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(inflater, menu);

        // Captured here because the menu exists only from this point; showProgress and
        // hideProgress act on it.
        refreshItem = menu.findItem(R.id.refresh);

        if (showProgressOnCreate) {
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

        boolean wasProcessed = false;
        // Back first steps through WebView history; only when there is no earlier page does the
        // key reach the default handling, which leads on to onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            wasProcessed = true;
        }else{
            wasProcessed = super.onKeyDown(keyCode, event);
        }

        return wasProcessed;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so the refresh case reports the item as handled even when webView is still
        // null.
        boolean wasProcessed = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // ActionBarHelper gets the first chance; the result is false only if neither it
                // nor the superclass handles the item.
                if( !ActionBarHelper.handleMenuItem(this, item)
                        && !super.onOptionsItemSelected(item)) {
                    wasProcessed = false;
                }
        }
        return wasProcessed;
    }

    @Override
    protected void onPause() {
        // Ads are paused before the activity, the WebView and cookie syncing; onResume runs the
        // same steps in reverse order.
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
    protected void onSaveInstanceState(Bundle outState){
    	super.onSaveInstanceState(outState);
    	// Writes the WebView history into the bundle that onCreate passes to restoreState when no
    	// navigation page is given.
    	webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.onStart(this);

        ActionBarHelper.applyActionBarMode(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.onStop(this);
    }
}
