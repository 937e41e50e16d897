/*
 * Animation listener that hides the given sliding panel when its animation ends and ignores start
 * and repeat events; it keeps a strong reference to the panel.
 */
package com.mivorio.dev455392.app506956;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideOnAnimationEnd implements Animation.AnimationListener {
    final SlidingPanel panel;

    PanelHideOnAnimationEnd(SlidingPanel slidingPanel)
    {
        panel = slidingPanel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Do nothing
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the panel also stops taking layout space.
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Do nothing
    }
}
