/*
 * Resolves Html img tags to drawables by reading each src as an integer resource id and sizing the
 * image to one text line.
 */
package com.netease.eplay;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.netease.eplay.util.AppUtils;

class HtmlImageGetter implements Html.ImageGetter {

    final PostContentAdapter adapter;
    final float lineHeight;

    HtmlImageGetter(PostContentAdapter adapter, float lineHeight) {
        this.adapter = adapter;
        this.lineHeight = lineHeight;
    }

    @Override
    public Drawable getDrawable(String s) {
        Drawable drawable = AppUtils.getDrawable(Integer.parseInt(s));
        if (drawable != null) {
            int intHeight = (int) lineHeight;
            // The height is the line height and the width keeps the aspect ratio: 40x20 at a line
            // height of 30 becomes 60x30.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight() * intHeight), intHeight);
        }
        return drawable;
    }
}
