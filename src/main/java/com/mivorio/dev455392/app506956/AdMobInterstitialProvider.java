/*
 * Builds interstitial helpers for this provider's id and placement name, using a fixed AdMob unit
 * id string.
 */
package com.mivorio.dev455392.app506956;

final class AdMobInterstitialProvider extends InterstitialProvider {

    AdMobInterstitialProvider(int id, String placementName) {
        super(id, placementName);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        return new AdMobInterstitialHelper("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
    }
}
