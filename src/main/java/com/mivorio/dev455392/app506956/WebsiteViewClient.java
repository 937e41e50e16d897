/*
 * Ties page loading to the section's progress indicator, calling showProgress at each page start
 * and hideProgress at each finish, and keeps the default handling for everything else.
 */
package com.mivorio.dev455392.app506956;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebsiteViewClient extends WebViewClient {
    final Website316990 website;

    WebsiteViewClient(Website316990 website) {
        this.website = website;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        website.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        website.hideProgress();
    }
}
