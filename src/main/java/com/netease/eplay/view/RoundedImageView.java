/*
 * Draws the square image inside a circle and can stroke a ring over it.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形头像，可带描边
 */
public class RoundedImageView extends SquareImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth = 0;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBorder(int color, float width) {
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(width);
        borderWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so a 100 x 80 view gets a circle of radius 40
        // centred at (50, 40).
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        // The path is reused across draws and rebuilt each time for the current size.
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring before the border keeps the ring from being clipped to the circle.
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke straddles its path, so pulling r in by half the width keeps it inside: r 50
            // with width 4 paints from 46 to 50.
            canvas.drawCircle(cx, cy, r - borderWidth / 2, borderPaint);
        }
    }
}
