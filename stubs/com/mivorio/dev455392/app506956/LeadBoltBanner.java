// Stand-in for the LeadBolt banner SDK, which can't be reached here: see PlaceholderBanner.
package com.mivorio.dev455392.app506956;

final class LeadBoltBanner extends PlaceholderBanner {
}
