/*
 * Parcelable creator for GlobalReplyContent. The untyped createFromParcel and newArray delegate to
 * typed parseParcel and newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class GlobalReplyContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * Reads nothing itself; the GlobalReplyContent Parcel constructor consumes the parcel's
     * fields.
     */
    public GlobalReplyContent parseParcel(Parcel parcel) {
        return new GlobalReplyContent(parcel);
    }

    public GlobalReplyContent[] newTypedArray(int i) {
        return new GlobalReplyContent[i];
    }
}
