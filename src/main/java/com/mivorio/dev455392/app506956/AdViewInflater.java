package com.mivorio.dev455392.app506956;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces what a banner view holds with another network's layout.
 */
final class AdViewInflater {

	/**
	 * Returns the inflated view, or null when the banner view is no ViewGroup.
	 */
	static View inflate(View view, int layoutId) {
		if(!(view instanceof ViewGroup)) {
			return null;
		}
		ViewGroup banner = (ViewGroup) view;
		banner.removeAllViews();
		View inflated = LayoutInflater.from(banner.getContext()).inflate(layoutId, banner, false);
		banner.addView(inflated);
		return inflated;
	}
}
