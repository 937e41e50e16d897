package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadTask implements Runnable {
	final IconLoader loader;
	
	IconLoadTask(IconLoader loader) {
		this.loader = loader;
	}

	/**
	 * This drains the queue and then returns, which ends the thread; getView starts the new thread
	 * that hasRequests leaves in its place. Locking on the loader keeps two threads running this
	 * task from draining the queue together, and the icons from being recycled while in use.
	 */
	public final void run() {
		synchronized(loader) {
			while(loader.hasRequests()) {
				IconRequest request = loader.queue.remove(0);
				if(request == null) {
					continue;
				}
				// If the icon is already in cache
				if(loader.cache.hasIcon(request.position) && loader.cache.getIcon(request.position) != null) {
					loader.handler.post(new CachedDelivery(this, request));
					continue;
				}
				
				Context context = null;
				if(loader.contextRef != null) {
					context = loader.contextRef.get();
				}
				
				TypedArray iconsArray = null;
				if(loader.iconsRef != null) {
					iconsArray = loader.iconsRef.get();
				}
				
				// If the weakly held array was collected, it is obtained again from the context's
				// resources.
				if(iconsArray == null && context != null) {
					loader.reloadIcons(context.getResources());
					if(loader.iconsRef != null) {
						iconsArray = loader.iconsRef.get();
					}
				}
				
				if(context == null || iconsArray == null || request == null) {
					continue;
				}
				
				if(request.position < 0)
				{
					continue;
				}
				// Positions at or above 0xFFFFFF are skipped without delivery.
				if(request.position >= 0xFFFFFF)
				{
					continue;
				}
				if(request.position >= iconsArray.length())
				{
					continue;
				}
				
				// Get the drawable from array
				Drawable drawable = null;
				try	{
					// On NotFoundException no callback is posted, so the view keeps its
					// placeholder.
					drawable = iconsArray.getDrawable(request.position);
				}
				catch(Resources.NotFoundException ex) {
					// Skip
				}
				if(drawable != null) {
					// The icon is cached before the delivery is posted, so later requests for it
					// become cache hits.
					loader.cache.putIcon(request.position, drawable);
					loader.handler.post(new DrawableDelivery(this, request, drawable));
				}
			}
		}
	}
}
