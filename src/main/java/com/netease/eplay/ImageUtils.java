/*
 * Computes where an image should be drawn inside a view: scaled down to fit with its aspect ratio
 * kept, never scaled up, and centred. Both public overloads delegate to computeScaledRect; the
 * Bitmap overload takes its sizes from the image and the view.
 */
package com.netease.eplay;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class ImageUtils {

    public static Rect computeFitRect(int imageWidth, int imageHeight, int rectWidth, int rectHeight) {
        return computeScaledRect(imageWidth, imageHeight, rectWidth, rectHeight);
    }

    /**
     * Uses the view's current size, which is 0 x 0 before layout; in that case both ratios are 0
     * and the result is an empty rect at the origin.
     */
    public static Rect computeFitRect(Bitmap image, View view) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        return computeScaledRect(imageWidth, imageHeight, viewWidth, viewHeight);
    }

    private static Rect computeScaledRect(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        double widthRatio;
        // A ratio is infinite when that dimension already fits, so it can never be the limiting
        // one.
        if (viewWidth < imageWidth) {
            widthRatio = (double)viewWidth / imageWidth;
        } else {
            widthRatio = Double.POSITIVE_INFINITY;
        }
        double heightRatio;
        if (viewHeight < imageHeight) {
            heightRatio = (double)viewHeight / imageHeight;
        } else {
            heightRatio = Double.POSITIVE_INFINITY;
        }
        double fitHeight, fitWidth;
        // An image that fits both ways keeps its size and is centred: 100x50 in a 200x200 view
        // yields Rect(50, 75, 150, 125).
        if (widthRatio == Double.POSITIVE_INFINITY && heightRatio == Double.POSITIVE_INFINITY) {
            fitWidth = imageWidth;
            fitHeight = imageHeight;
        } else if (widthRatio <= heightRatio) {
            fitWidth = viewWidth;
            fitHeight = fitWidth * imageHeight / imageWidth;
        } else {
            fitHeight = viewHeight;
            fitWidth = fitHeight * imageWidth / imageHeight;
        }
        int left, top;
        if (fitWidth == viewWidth) {
            left = 0;
            top = (int)Math.round((viewHeight - fitHeight) / 2);
        } else if (fitHeight == viewHeight) {
            top = 0;
            left = (int)Math.round((viewWidth - fitWidth) / 2);
        } else {
            left = (int)Math.round((viewWidth - fitWidth) / 2);
            top = (int)Math.round((viewHeight - fitHeight) / 2);
        }
        // Rounding the size up keeps the fitted image from losing a fractional pixel.
        int right = (int)Math.ceil(fitWidth) + left;
        int bottom = (int)Math.ceil(fitHeight) + top;
        return new Rect(left, top, right, bottom);
    }

}
