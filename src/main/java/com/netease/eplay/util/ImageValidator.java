/*
 * Checks that a URI can be opened and decoded far enough to report its width and height.
 */
package com.netease.eplay.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 图片能否读出尺寸
 */
public final class ImageValidator {

    public static boolean isValidImage(Context context, Uri uri) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is allocated; the size lands in outWidth and
        // outHeight.
        opts.inJustDecodeBounds = true;
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any exception while opening, decoding or closing counts as invalid.
            return false;
        }
        return opts.outWidth > 0 && opts.outHeight > 0;
    }
}
