/*
 * Starts a stored animation on a view when run, usually from a delayed handler post; the view is
 * held weakly so the pending post does not keep it alive.
 */
package com.mivorio.dev455392.app506956;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	
	private final WeakReference<View> viewRef;
	private final Animation animation;
	
	public AnimationStarter(View view, Animation animation) {
		viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}
	
	public final void run() {
		View view = viewRef.get();
		if(view == null || animation == null) {
			return;
		}
		// A view already set to GONE is left alone, so a hidden banner is not animated again.
		if(view.getVisibility() != View.GONE) {
			view.startAnimation(animation);
		}
	}

}
