package com.mivorio.dev455392.app506956;

import android.content.Context;

/**
 * Callers get whatever array the implementation builds for the context passed in.
 */
public interface ClassNameProvider {
	/**
	 * Returns an array of class names for the specified context.
	 */
	String[] getClassNamesArray(Context context);
}
