package com.mivorio.dev455392.app506956;

import android.graphics.drawable.Drawable;

/**
 * Deliveries are posted through IconLoader's handler, so this runs on the thread that created the
 * loader.
 */
public interface DrawableCallback {
	/**
	 * Called when the drawable is loaded after request
	 */
	public void onLoaded(Drawable drawable);
}
