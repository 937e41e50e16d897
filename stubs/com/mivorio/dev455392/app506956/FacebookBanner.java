// Stand-in for the Facebook Audience Network banner SDK, which can't be reached here: see
// PlaceholderBanner.
package com.mivorio.dev455392.app506956;

final class FacebookBanner extends PlaceholderBanner {
    final String placementId;

    FacebookBanner(String placementId) {
        this.placementId = placementId;
    }
}
