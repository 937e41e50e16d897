package com.mivorio.dev455392.app506956;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for AudioItem.
 */
final class AudioItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        // Nothing is read from the parcel; every item is a new, empty one.
        return new AudioItem();
    }

    @Override
    public Object[] newArray(int size) {
        return new AudioItem[size];
    }

}
