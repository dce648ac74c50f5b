/*
 * Carries no data. The Parcel constructor reads nothing and writeToParcel writes nothing, so a
 * parcelled instance comes back as an empty object.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recommended games; no field is read by the code.
 */
public class RecommendGames implements Parcelable {
    public RecommendGames() {}

    public RecommendGames(Parcel in) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator CREATOR = new RecommendGamesCreator();
}
