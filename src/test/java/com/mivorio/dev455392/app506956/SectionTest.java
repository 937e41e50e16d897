/*
 * Robolectric tests of a section screen: its bundled start page, the navigation extra, progress on
 * the refresh item, refresh and back, saved state, downloads, and the geolocation and quota
 * prompts. open, optionsMenu and webView are shared helpers that ActionBarTest and AdsTest also
 * use.
 */
package com.mivorio.dev455392.app506956;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.MenuBuilder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    /**
     * Key of the intent extra that names a page inside the section's asset folder.
     */
    static final String PAGE = "com.mivorio.dev455392.app506956.NAVIGATION_PAGE";

    static <T extends Activity> ActivityController<T> open(Class<T> section, String page) {
        Intent intent = new Intent();
        if (page != null) {
            intent.putExtra(PAGE, page);
        }
        // setup runs create, start and resume, so the section returned is fully started and
        // visible.
        return Robolectric.buildActivity(section, intent).setup();
    }

    /** Builds the options menu on a real platform menu, as the window does. */
    static Menu optionsMenu(Activity activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        // The panel is created and then prepared, in the order the window uses, so items changed
        // in the prepare step are present too.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    static WebView webView(Activity section) {
        return (WebView) section.findViewById(R.id.webView1);
    }

    private static String loaded(Class<? extends Activity> section, String page) {
        return shadowOf(webView(open(section, page).get())).getLastLoadedUrl();
    }

    @Test
    public void opensOnItsBundledPageWithARefreshItem() {
        Website317006 section = open(Website317006.class, null).get();
        // With no page extra the section loads index.html from its own folder under android_asset.
        assertEquals("file:///android_asset/Website317006/index.html", shadowOf(webView(section)).getLastLoadedUrl());
        assertEquals("Refresh", optionsMenu(section).findItem(R.id.refresh).getTitle().toString());
    }

    @Test
    public void opensTheNavigationPageOfItsOwnFolderOnly() {
        // The page extra is appended to the section's own folder, so the same path opens a
        // different file for each section.
        assertEquals("file:///android_asset/Website317006/news.html", loaded(Website317006.class, "/news.html"));
        assertEquals("file:///android_asset/Website317064/news.html", loaded(Website317064.class, "/news.html"));
        assertEquals("file:///android_asset/Website317087/news.html", loaded(Website317087.class, "/news.html"));
        String home = "file:///android_asset/Website317014/index.html";
        // A path that climbs out of the folder, whether written plainly or percent-encoded, must
        // fall back to the section's index.html.
        assertEquals(home, loaded(Website317014.class, "/../x.html"));
        assertEquals(home, loaded(Website317014.class, "/%2E%2E/x.html"));
    }

    @Test
    public void showsProgressWhileLoadingRefreshesAndWalksBack() {
        ActivityController<Website317064> controller = open(Website317064.class, null);
        Website317064 section = controller.get();
        Menu menu = optionsMenu(section);
        WebView web = webView(section);
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        // The client's callbacks are driven by hand: a page start must put an action view on the
        // refresh item, and a finish must remove it.
        client.onPageStarted(web, "file:///android_asset/Website317064/index.html", null);
        assertNotNull(menu.findItem(R.id.refresh).getActionView());
        client.onPageFinished(web, "file:///android_asset/Website317064/index.html");
        assertNull(menu.findItem(R.id.refresh).getActionView());

        // Refresh must be reported as handled and reload the web view exactly once.
        assertTrue(section.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.refresh)));
        assertEquals(1, shadow.getReloadInvocations());

        // With two history entries the first back must go back in the web view; the second, with
        // nothing left to go back to, must finish the section.
        shadow.pushEntryToHistory("file:///android_asset/Website317064/index.html");
        shadow.pushEntryToHistory("file:///android_asset/Website317064/news.html");
        // A down event and an up event are both sent, as a real key press would send them.
        section.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        section.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(section.isFinishing());
        section.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        section.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(section.isFinishing());
    }

    @Test
    public void restoresItsHistoryWhenRecreated() {
        ActivityController<Website317087> first = open(Website317087.class, null);
        shadowOf(webView(first.get())).pushEntryToHistory("file:///android_asset/Website317087/index.html");
        shadowOf(webView(first.get())).pushEntryToHistory("file:///android_asset/Website317087/map.html");
        Bundle state = new Bundle();
        // History saved from one section must return in a new one built from that bundle, showing
        // map.html with a page to go back to.
        first.saveInstanceState(state);

        WebView restored = webView(Robolectric.buildActivity(Website317087.class, new Intent()).setup(state).get());
        assertEquals("file:///android_asset/Website317087/map.html", restored.getUrl());
        assertTrue(restored.canGoBack());
    }

    @Test
    public void savesItsViewStateBesideItsHistory() {
        for (Class<? extends Activity> section : Arrays.asList(Website317060.class, Website317062.class)) {
            Bundle state = new Bundle();
            open(section, null).saveInstanceState(state);
            // The view hierarchy state must be saved along with the web view's history.
            assertNotNull(state.getBundle("android:viewHierarchyState"));
        }
    }

    @Test
    public void aDownloadOpensItsUrl() {
        Website317060 section = open(Website317060.class, null).get();
        // The download's URL must come back as the data of an ACTION_VIEW intent.
        shadowOf(webView(section)).getDownloadListener()
                .onDownloadStart("https://example.com/guide.pdf", "agent", "attachment", "application/pdf", 10);
        Intent view = shadowOf(section).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/guide.pdf"), view.getData());
    }

    @Test
    public void grantsGeolocationOnlyWhenEnabledAndDoublesTheQuota() {
        Website317091 section = open(Website317091.class, null).get();
        WebChromeClient chrome = shadowOf(webView(section)).getWebChromeClient();
        final String[] granted = new String[1];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted[0] = origin + allow + retain;
        // While geolocationEnabled is false the callback must not be called; once it is true the
        // origin is granted and not retained.
        chrome.onGeolocationPermissionsShowPrompt("file://", callback);
        assertNull(granted[0]);
        section.geolocationEnabled = true;
        chrome.onGeolocationPermissionsShowPrompt("file://", callback);
        assertEquals("file://truefalse", granted[0]);

        final long[] quota = new long[1];
        // With a current quota of 100, an estimated size of 5000 and a total quota of 10000, the
        // updater must receive 10000.
        chrome.onExceededDatabaseQuota("file://", "db", 100, 5000, 10000, newQuota -> quota[0] = newQuota);
        assertEquals(10000, quota[0]);
    }
}
