/*
 * A LinearLayout built from XML attributes, with a SavedState whose creator is
 * SlidingPanelSavedStateCreator; SavedState passes the parcel to its base class and adds no fields
 * of its own.
 */
package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A panel view; PanelHideOnAnimationEnd hides it when its slide ends.
 */
public class SlidingPanel extends LinearLayout {

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();

		SavedState(Parcel source) {
			super(source);
		}
	}
}
