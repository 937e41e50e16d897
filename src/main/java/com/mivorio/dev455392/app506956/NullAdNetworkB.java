/*
 * Banner presenter that does nothing: it reports itself disabled, returns layout id 0, and returns
 * false from show and onViewInflated without touching the views.
 */
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdNetworkB extends BannerPresenter {
    @Override
    public final boolean show(Activity holder, ViewGroup view, AdPosition placement) {
        return false;
    }

    @Override
    protected final boolean onViewInflated(Activity holder, View inflatedView) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }
}
