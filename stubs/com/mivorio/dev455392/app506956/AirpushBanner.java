// Stand-in for the Airpush banner SDK, which AdNetworkManager never picks: see SilentBanner.
package com.mivorio.dev455392.app506956;

final class AirpushBanner extends SilentBanner {
}
