/*
 * Animation listener that sets a view to GONE when its animation ends, ignoring start and repeat
 * events.
 */
package com.mivorio.dev455392.app506956;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewHideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int targetVisibility;

    public ViewHideOnAnimationEnd(View view) {
        // A weak reference lets the view be garbage-collected while this listener is still held by
        // an animation.
        viewRef = new WeakReference<View>(view);
        targetVisibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Do nothing
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = viewRef.get();
        // If the view was collected before the animation ended, nothing is done.
        if (view != null) {
            view.setVisibility(targetVisibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Do nothing
    }
}
