/*
 * Keeps dashboard icons as bitmaps in a Picasso LruCache keyed by the position's decimal string,
 * so position 7 is stored under "7". Drawables become bitmaps on put, and getIcon wraps the stored
 * bitmap in a new BitmapDrawable. The context is held weakly, and getIcon needs its resources, so
 * it returns null once the context is gone even while the bitmap is still cached.
 */
package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {
	private WeakReference<Context> contextRef = null;
	private final LruCache cache;
	
	public LruIconCache(Context context) {
		cache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	public final Drawable getIcon(int position) {
		Bitmap bitmap = cache.get(Integer.toString(position));
		Context context = null;
		if(contextRef != null) {
			context = contextRef.get();
		}
		Resources resources = null;
		if(context != null) {
			 resources = context.getResources();
		}
		if(bitmap == null || resources == null) {
			return null;
		}
		return new BitmapDrawable(resources, bitmap);
	}

	/**
	 * Adds an icon to cache
	 */
	public final void putIcon(int position, Drawable icon) {
		Bitmap bitmap;
		if(icon instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable)icon).getBitmap();
		}
		else {
			// A drawable with no intrinsic size reports a non-positive width or height; each is
			// raised to 1 so createBitmap gets a valid size.
			int width = icon.getIntrinsicWidth();
			if(width <= 0) {
				width = 1;
			}
			int height = icon.getIntrinsicHeight();
			if(height <= 0) {
				height = 1;
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			icon.draw(canvas);
		}
		if(bitmap != null) {
			cache.set(Integer.toString(position), bitmap);
		}
	}

	/**
	 * Returns true if there's an icon in cache
	 */
	public final boolean hasIcon(int position) {
		// This can be true while getIcon returns null, because getIcon also needs the context.
		return cache.get(Integer.toString(position)) != null;
	}

}
