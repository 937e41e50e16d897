package com.mivorio.dev455392.app506956;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the player; it carries nothing through a parcel.
 */
final class AudioItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nothing is written; AudioItemCreator reads nothing.
	}
}
