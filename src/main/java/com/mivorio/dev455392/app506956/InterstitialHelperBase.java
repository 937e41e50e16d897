package com.mivorio.dev455392.app506956;

import android.app.Activity;

/**
 * One network's full-screen ad, offered before a launch.
 */
abstract class InterstitialHelperBase {

    /**
     * Returns true when an interstitial is shown; it runs onClosed once it is closed.
     */
    abstract boolean show(Activity activity, Runnable onClosed);
}
