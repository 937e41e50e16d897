package com.mivorio.dev455392.app506956;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for AudioItem.
 */
final class AudioItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        // Nothing is read from the parcel; every item comes from the byte constructor.
        return new AudioItem((byte) 0);
    }

    @Override
    public Object[] newArray(int size) {
        return new AudioItem[size];
    }

}
