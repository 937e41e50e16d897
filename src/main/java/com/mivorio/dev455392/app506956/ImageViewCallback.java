/*
 * Puts a loaded drawable into an ImageView only while the view's tag still names the requested
 * position; the view is held softly so a pending request does not keep it alive.
 */
package com.mivorio.dev455392.app506956;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements DrawableCallback {

	private final SoftReference<ImageView> viewRef;
	private final int position;
	
	public ImageViewCallback(ImageView view, int position) {
		viewRef = new SoftReference<ImageView>(view);
		this.position = position;
	}
	
	public final void onLoaded(Drawable drawable) {
		ImageView view = viewRef.get();
		if(view == null) {
			return;
		}
		Object tagObj = view.getTag();
		if(tagObj != null && tagObj instanceof Integer) {
			Integer tag = (Integer)tagObj;
			// A different tag means the view now shows another row, so the stale icon is dropped.
			if(tag.intValue() == position) {
				view.setTag(null);
				view.setImageDrawable(drawable);
			}
		}
	}
}
