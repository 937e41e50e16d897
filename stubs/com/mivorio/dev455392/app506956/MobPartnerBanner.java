// Stand-in for the MobPartner banner SDK, which AdNetworkManager never picks: see SilentBanner.
package com.mivorio.dev455392.app506956;

final class MobPartnerBanner extends SilentBanner {
}
