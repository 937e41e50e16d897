// Stand-in for the AdMob banner SDK, which can't be reached here: see PlaceholderBanner.
package com.mivorio.dev455392.app506956;

final class AdMobBanner extends PlaceholderBanner {
}
