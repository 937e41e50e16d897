// Stand-in for the Airpush360 banner SDK, which AdNetworkManager never picks: see SilentBanner.
package com.mivorio.dev455392.app506956;

final class Airpush360Banner extends SilentBanner {
}
