/*
 * Rebuilds Content objects from a Parcel through Content's Parcel constructor, and allocates
 * Content arrays of the requested length.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for Content.
 */
final class ContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Content(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new Content[i];
    }
}
