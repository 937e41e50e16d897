/*
 * WebView chrome client that answers geolocation prompts from the website's setting and enlarges
 * web database quotas whenever they are exceeded.
 */
package com.mivorio.dev455392.app506956;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class WebsiteChromeClient extends WebChromeClient {
    final Website316990 website;

    WebsiteChromeClient(Website316990 website) {
        this.website = website;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // When geolocation is disabled this method leaves the callback uninvoked, so the prompt
        // gets no answer from here.
        if(website.geolocationEnabled) {
            // Grants the origin without retaining the decision, since the third argument is false.
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
            long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaupdater) {
        // The new quota is twice the estimated size, for example an estimate of 5 MB yields 10 MB;
        // the current and total quotas are ignored.
        quotaupdater.updateQuota(estimatedDatabaseSize * 2L);
    }
}
