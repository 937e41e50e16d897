package com.mivorio.dev455392.app506956;

import android.graphics.drawable.Drawable;

/**
 * Icons are keyed by their dashboard position.
 */
public interface IconCache {
	/**
	 * Returns an icon from cache
	 */
	public Drawable getIcon(int position);
	
	/**
	 * Adds an icon to cache
	 */
	public void putIcon(int position, Drawable icon);
	
	/**
	 * Returns true if there's an icon in cache
	 */
	public boolean hasIcon(int position);
}
