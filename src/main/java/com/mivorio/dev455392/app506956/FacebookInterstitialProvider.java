/*
 * Builds interstitial helpers for this provider's id and placement name, using a fixed Facebook
 * placement id string.
 */
package com.mivorio.dev455392.app506956;

final class FacebookInterstitialProvider extends InterstitialProvider {

    FacebookInterstitialProvider(int id, String placementName) {
        super(id, placementName);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        return new FacebookInterstitialHelper("YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
    }
}
