/*
 * Turns every download the web view starts into an ACTION_VIEW intent for its URL and sends it
 * through ActivityLauncher from the section; the user agent, disposition, MIME type and length are
 * not used.
 */
package com.mivorio.dev455392.app506956;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to whatever app views its URL.
 */
final class WebsiteDownloadListener implements DownloadListener {
    final Website316990 website;

    WebsiteDownloadListener(Website316990 website) {
        this.website = website;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        ActivityLauncher.launch(website, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
