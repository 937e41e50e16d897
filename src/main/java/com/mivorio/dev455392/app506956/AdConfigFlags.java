/*
 * Holds shared static impression and click counters and an ads-disabled check that always returns
 * false.
 */
package com.mivorio.dev455392.app506956;

public final class AdConfigFlags {
    public static int impressionCount = 0;
    public static int clickCount = 0;

    public static boolean isAdsDisabled() {
        return false;
    }
}
