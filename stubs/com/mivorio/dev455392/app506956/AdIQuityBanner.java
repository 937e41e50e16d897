// Stand-in for the AdIQuity banner SDK, which AdNetworkManager never picks: see SilentBanner.
package com.mivorio.dev455392.app506956;

final class AdIQuityBanner extends SilentBanner {
}
