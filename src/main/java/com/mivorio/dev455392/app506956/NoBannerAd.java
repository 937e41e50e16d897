/*
 * Banner presenter that shows nothing: show always returns false without touching the activity or
 * container, and the hooks report it disabled with no layout.
 */
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An empty presenter that shows nothing
 */
public final class NoBannerAd extends BannerPresenter {
	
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
	
	@Override
	public final boolean show(Activity activity, ViewGroup bannerContainer, AdPosition bannerPos) {
		return false;
	}
}
