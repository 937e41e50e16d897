// Stand-in for the interstitial SDKs, which can't be reached here: no interstitial fills, so none
// is shown.
package com.mivorio.dev455392.app506956;

import android.app.Activity;

abstract class UnfilledInterstitialHelper extends InterstitialHelperBase {
    final String placementId;

    UnfilledInterstitialHelper(String placementId) {
        this.placementId = placementId;
    }

    @Override
    final boolean show(Activity activity, Runnable onClosed) {
        return false;
    }
}
