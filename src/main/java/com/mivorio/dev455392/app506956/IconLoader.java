package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is the state shared between the adapter and IconLoadTask: the request queue, the cache, and
 * the icons TypedArray and context, both held weakly.
 */
public final class IconLoader {
	final Handler handler = new Handler();
	final IconLoadTask loaderTask = new IconLoadTask(this);
	WeakReference<TypedArray> iconsRef = null;
	WeakReference<Context> contextRef = null;
	private int iconsArrayId = 0;
	Thread loaderThread = null;
	final IconCache cache;
	final List<IconRequest> queue;
	
	IconLoader(IconCache icache, Context context) {
		// The thread is created but not started; getView starts it once a request is queued.
		loaderThread = new Thread(loaderTask);
		cache = icache;
		// The adapter adds requests on the UI thread while the loader thread removes them.
		queue = Collections.synchronizedList(new ArrayList<IconRequest>());
		iconsArrayId = R.array.activity_000_icons;
		contextRef = new WeakReference<Context>(context);
		Resources res = context.getResources();
		if(res != null) {
			// The array is held weakly, and IconLoadTask calls reloadIcons if it has been
			// collected or recycled.
			iconsRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_000_icons));
		}
	}
	
	public final synchronized void recycleIcons() {
		TypedArray iconsArray = null;
		if(iconsRef != null) {
			iconsArray = iconsRef.get();
		}
		if(iconsArray != null) {
			iconsArray.recycle();
		}
		iconsRef = null;
	}
	
	/**
	 * The current array is recycled first. Null resources means no new array is obtained.
	 */
	public final synchronized void reloadIcons(Resources resources) {
		recycleIcons();
		if(resources != null) {
			iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconsArrayId));
		}
	}

	/**
	 * False once the queue is empty; a fresh thread then takes the ending one's place, so that
	 * getView starts it for a request queued while the old one ends.
	 */
	final boolean hasRequests() {
		synchronized(queue) {
			if(queue.isEmpty()) {
				loaderThread = new Thread(loaderTask);
				return false;
			}
			return true;
		}
	}

}
