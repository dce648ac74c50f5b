/*
 * Parcelable creator for RecommendGames. The untyped interface methods forward to typed
 * parseParcel and newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendGamesCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * Reading is done by the RecommendGames Parcel constructor.
     */
    public RecommendGames parseParcel(Parcel parcel) {
        return new RecommendGames(parcel);
    }

    public RecommendGames[] newTypedArray(int i) {
        return new RecommendGames[i];
    }
}
