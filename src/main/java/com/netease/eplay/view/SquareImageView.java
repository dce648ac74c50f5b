/*
 * An ImageView whose measured size comes from one measured side and a height:width ratio.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按比例定高（或定宽）的 ImageView，默认正方形
 */
public class SquareImageView extends ImageView {

    private int base = 0;
    private int ratioWidth = 1;
    private int ratioHeight = 1;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** base 0：宽决定高；1：高决定宽。高:宽 = height:width */
    public void setSizeRatio(int base, int width, int height) {
        this.base = base;
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures first; the chosen side's result then fixes the other side.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (base == 0) {
            int w = getMeasuredWidth();
            // Example: width 300 with ratio 1000:1500 gives 450; integer division rounds down, and
            // ratioWidth must not be 0.
            setMeasuredDimension(w, w * ratioHeight / ratioWidth);
        } else {
            int h = getMeasuredHeight();
            // Example: height 200 with width 4 and height 3 gives 200 * 4 / 3 = 266.
            setMeasuredDimension(h * ratioWidth / ratioHeight, h);
        }
    }
}
