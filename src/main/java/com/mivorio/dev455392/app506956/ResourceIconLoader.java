package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Looks up a drawable resource by its name.
 */
final class ResourceIconLoader {

	/**
	 * Returns the drawable of that name, or null where there is none.
	 */
	final Drawable loadIcon(Context context, String name) {
		Resources res = context.getResources();
		int id = res.getIdentifier(name, "drawable", context.getPackageName());
		if(id == 0) {
			return null;
		}
		return res.getDrawable(id);
	}
}
