/*
 * Parcelable creator for ReplyContent. The untyped interface methods forward to typed parseParcel
 * and newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class ReplyContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * The ReplyContent Parcel constructor reads the fields.
     */
    public ReplyContent parseParcel(Parcel parcel) {
        return new ReplyContent(parcel);
    }

    public ReplyContent[] newTypedArray(int i) {
        return new ReplyContent[i];
    }
}
