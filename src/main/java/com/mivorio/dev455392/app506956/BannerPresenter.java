package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shows a banner inside a container of an activity
 */
public abstract class BannerPresenter {
	/**
	 * The override method should return the layout of the banner
	 * to show.
	 */
	protected abstract int getLayoutId();
	
	/**
	 * Returns true if the banner is enabled; if false, the layout
	 * is not inflated on show().
	 */
	protected abstract boolean isEnabled();
	
	/**
	 * The override gets called when a new view is inflated and ready
	 * to be used.
	 */
	protected abstract boolean onViewInflated(Activity activity, View view);
	
	/**
	 * Inflates the banner into the container and, if the settings allow it,
	 * schedules an animation that slides it out after 20 seconds.
	 * Returns true if the banner view was added, false otherwise.
	 */
	public boolean show(Activity activity, ViewGroup bannerContainer, AdPosition bannerPos) {
		// A null activity or container returns false before anything is inflated.
		if(activity == null || bannerContainer == null) {
			return false;
		}
		boolean result = false;
		LayoutInflater inflater = activity.getLayoutInflater();
		int layoutId = getLayoutId();
		View view = null;
		if(isEnabled() && inflater != null) {
			// The view is inflated with no root, so its layout params come from addView. The
			// return value of onViewInflated is not used.
			view = inflater.inflate(layoutId, null);
			if(view != null) {
				onViewInflated(activity, view);
			}
		}
		if(view != null) {
			bannerContainer.addView(view);
			result = true;
			// Auto-hide applies only to DOWN and UP; a banner at any other position stays in
			// place.
			if(bannerPos == AdPosition.DOWN) {
				if(BannerSettings.isAutoHideEnabled(activity)) {
					final Handler handler = new Handler();
					// This slides the banner down by its own full height (1.0 relative to self),
					// off the bottom edge.
					TranslateAnimation anim = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF,
							0.0f,
							TranslateAnimation.RELATIVE_TO_SELF,
							0.0f,
							TranslateAnimation.RELATIVE_TO_SELF,
							0.0f,
							TranslateAnimation.RELATIVE_TO_SELF,
							1.0f);
					anim.setDuration(500);
					anim.setInterpolator(new AccelerateInterpolator(1.0f));
					// The listener is needed because, once the translation ends, the view is drawn
					// back at its laid-out position.
					anim.setAnimationListener(new ViewHideOnAnimationEnd(view));
					// The animation starts after 20 * 1000 = 20000 ms. By then, AnimationStarter
					// skips the view if it was collected or is GONE.
					handler.postDelayed(new AnimationStarter(view, anim), 20 * 1000);
				}
			}
			else if(bannerPos == AdPosition.UP) {
				if(BannerSettings.isAutoHideEnabled(activity)) {
					final Handler handler = new Handler();
					// This slides the banner up by its own height (-1.0 relative to self), off the
					// top edge.
					TranslateAnimation anim = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF,
							0.0f,
							TranslateAnimation.RELATIVE_TO_SELF,
							0.0f,
							TranslateAnimation.RELATIVE_TO_SELF,
							0.0f,
							TranslateAnimation.RELATIVE_TO_SELF,
							-1.0f);
					anim.setDuration(500);
					anim.setInterpolator(new AccelerateInterpolator(1.0f));
					anim.setAnimationListener(new ViewHideOnAnimationEnd(view));
					handler.postDelayed(new AnimationStarter(view, anim), 20 * 1000);
				}
			}
		}
		return result;
	}
	
	boolean shown = false;
	
	private boolean dismissed = false;
	
	AdFallbackListener owner;
	
	/**
	 * These lifecycle hooks are no-ops by default; subclasses override the ones they need.
	 */
	protected void onActivityStart(Activity activity) {
	}
	
	protected void onActivityResume(Activity activity) {
	}
	
	protected void onActivityPause(Activity activity) {
	}
}
