/*
 * Hands an already cached icon to a request's callback; IconLoadTask posts it to the loader's
 * handler so onLoaded runs on that handler's thread.
 */
package com.mivorio.dev455392.app506956;

import android.graphics.drawable.Drawable;

final class CachedDelivery implements Runnable {
	final IconLoadTask task;
	final IconRequest request;
	
	CachedDelivery(IconLoadTask task, IconRequest request) {
		this.task = task;
		this.request = request;
	}
	
	public final void run() {
		if(request.callback != null) {
			// The icon is read again when this runs, and nothing is delivered if it is no longer
			// available.
			Drawable drawable = task.loader.cache.getIcon(request.position);
			if(drawable != null) {
				request.callback.onLoaded(drawable);
			}
		}
	}
}
