/*
 * Base for interstitial sources that keeps an immutable id and placement name and leaves building
 * the helper to subclasses.
 */
package com.mivorio.dev455392.app506956;

abstract class InterstitialProvider {

    final int id;
    final String placementName;

    public InterstitialProvider(int id, String placementName) {
        this.id = id;
        this.placementName = placementName;
    }

    abstract InterstitialHelperBase createHelper();
}
