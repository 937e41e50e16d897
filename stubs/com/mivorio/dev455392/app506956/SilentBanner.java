// Stand-in for the banner SDKs of the networks that AdNetworkManager never picks: they show nothing.
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.view.View;

abstract class SilentBanner extends BannerPresenter {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }
}
