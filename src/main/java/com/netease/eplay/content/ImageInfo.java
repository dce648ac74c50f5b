/*
 * An image URL with its size, able to cross a Parcel.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.eplay.util.Size;

/**
 * A picture of a post, reply or notification: its URL and size.
 */
public class ImageInfo implements Parcelable {
    public String url;
    public Size size;

    public ImageInfo(String url, Size size) {
        this.url = url;
        this.size = size;
    }

    public ImageInfo(Parcel in) {
        url = in.readString();
        // Width is read before height, because Java evaluates arguments left to right; this
        // matches the write order.
        size = new Size(in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // A null size is written as 0 by 0, so it comes back as a Size of 0 by 0, not as null.
        dest.writeInt(size == null ? 0 : size.getWidth());
        dest.writeInt(size == null ? 0 : size.getHeight());
    }

    public static final Parcelable.Creator CREATOR = new ImageInfoCreator();
}
