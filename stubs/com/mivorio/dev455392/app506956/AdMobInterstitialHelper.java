// Stand-in for the AdMob interstitial SDK, which can't be reached here: see UnfilledInterstitialHelper.
package com.mivorio.dev455392.app506956;

final class AdMobInterstitialHelper extends UnfilledInterstitialHelper {

    AdMobInterstitialHelper(String placementId) {
        super(placementId);
    }
}
