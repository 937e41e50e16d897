// Stand-in for the banner SDKs of the networks that AdNetworkManager picks, which can't be reached
// here: the banner layout is shown as a placeholder, with nothing to load.
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.view.View;

abstract class PlaceholderBanner extends BannerPresenter {
    /** True between the activity's pause and its resume, while a real banner stops refreshing. */
    boolean paused = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.banner;
    }

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return true;
    }

    @Override
    protected final void onActivityResume(Activity activity) {
        paused = false;
    }

    @Override
    protected final void onActivityPause(Activity activity) {
        paused = true;
    }
}
