package com.mivorio.dev455392.app506956;

import android.app.Activity;

/**
 * The app's banner settings.
 */
final class BannerSettings {

	/**
	 * Whether a banner at the top or bottom slides away after 20 seconds.
	 */
	static boolean isAutoHideEnabled(Activity activity) {
		return activity.getResources().getBoolean(R.bool.banner_auto_hide);
	}
}
