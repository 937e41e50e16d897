// Stand-in for the Facebook interstitial SDK, which can't be reached here: see UnfilledInterstitialHelper.
package com.mivorio.dev455392.app506956;

final class FacebookInterstitialHelper extends UnfilledInterstitialHelper {

    FacebookInterstitialHelper(String placementId) {
        super(placementId);
    }
}
