/*
 * Hands a freshly loaded icon to a request's callback; IconLoadTask posts it to the loader's
 * handler after caching it.
 */
package com.mivorio.dev455392.app506956;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	final IconLoadTask task;
	final IconRequest request;
	final Drawable drawable;
	
	DrawableDelivery(IconLoadTask task, IconRequest request, Drawable drawable) {
		this.task = task;
		this.request = request;
		this.drawable = drawable;
	}
	
	public final void run() {
		if(request.callback != null) {
			request.callback.onLoaded(drawable);
		}
	}
}
