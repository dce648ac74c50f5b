/*
 * Draws a level bar with an optional badge bitmap at the top-left padding corner, followed by a
 * stroked rectangle that fills the remaining width and an inner fill proportional to progress.
 * setProgress clamps the fraction and takes the fill colour, stroke colour and badge URL for a
 * level from LevelConfigManager. It then either starts a badge load or clears the badge and
 * redraws. onMeasure and onDraw both read the bitmap field, so the height and the bar's vertical
 * position depend on whether a badge is present.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.eplay.ImageLoader;
import com.netease.eplay.LevelConfigManager;
import com.netease.eplay.util.DimenResources;

public class LevelProgressView extends View{

    /**
     * One Paint serves the badge, stroke and fill draws, so each draw in onDraw sets the style and
     * colour it needs instead of relying on what the previous draw left behind.
     */
    private Paint paint = new Paint();
    /**
     * Fraction from 0 to 1 of the inner bar width to fill; setProgress clamps it into that range.
     */
    private double progress;
    private int progressColor;
    private int strokeColor;
    private int barHeight;
    private int strokeWidth;
    private int bitmapMargin;

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // In the layout editor no resources are looked up, so fixed sample values are used and
        // bitmapMargin stays 0. Otherwise progress starts at 0 and both colours stay 0 until
        // setProgress assigns them.
        if(isInEditMode()) {
            progress = 0.33;
            barHeight = 30;
            strokeWidth = 3;
            progressColor = 0xffBBBBBB;
            strokeColor = 0xffBBBBBB;
        } else {
            progress = 0;
            barHeight = context.getResources().getDimensionPixelSize(DimenResources.edimen_user_info_progressbar_height);
            strokeWidth = context.getResources().getDimensionPixelSize(DimenResources.edimen_user_info_progressbar_stroke);
            bitmapMargin = context.getResources().getDimensionPixelSize(DimenResources.edimen_3dp);
        }
    }

    /**
     * Badge icon, package-private so other code in this package can set it. With null there is no
     * badge, and the bar starts at the left padding with no margin.
     */
    Bitmap bitmap;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();

        int bitmapWidth = 0;
        int margin = 0;

        if(bitmap != null){
            paint.setColor(Color.RED);
            canvas.drawBitmap(bitmap, leftPadding, topPadding, paint);
            bitmapWidth = bitmap.getWidth();
            margin = bitmapMargin;
        }

        // progressBarTop is relative to topPadding and stays 0 when there is no badge.
        int progressBarTop = 0;
        int progressBarLeft = leftPadding + bitmapWidth + margin;
        int progressBarLength = getWidth() - leftPadding - rightPadding - bitmapWidth - margin;
        int progressBarHeight = barHeight;

        // Centres the bar on the badge: a 48 px badge and a 30 px bar give 24 - 15 = 9. A badge
        // shorter than the bar makes this negative and lifts the bar above topPadding.
        if(bitmap != null)
            progressBarTop = bitmap.getHeight()/2 - progressBarHeight/2;

        paint.setStyle(Paint.Style.STROKE);//设置填充方式为描边
        paint.setStrokeWidth(strokeWidth);//设置画笔宽度
        paint.setColor(strokeColor);

        //draw stroke
        canvas.drawRect(progressBarLeft, topPadding + progressBarTop,
                progressBarLeft + progressBarLength, topPadding + progressBarTop + progressBarHeight, paint);

        // The fill sits inside the stroke, inset by strokeWidth on each side, so its full width is
        // the bar length minus two strokes. For example, progress 0.5 with length 200 and stroke 3
        // gives 0.5 * 194 = 97 px. The width is truncated to int, so a width under one pixel draws
        // nothing.
        double fillWidth = progress * (progressBarLength - (2 * strokeWidth));
        if((int)fillWidth != 0){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(progressColor);

            canvas.drawRect(progressBarLeft + strokeWidth,
                    topPadding + progressBarTop + strokeWidth,
                    progressBarLeft + strokeWidth + (int)fillWidth,
                    topPadding + progressBarTop + progressBarHeight - strokeWidth,
                    paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth = 0;
        int measuredHeight = 0;

        // Every mode takes the offered size as the width, so the bar stretches to the available
        // width; under UNSPECIFIED this can be 0.
        switch(widthSpecMode){
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                //由父控件限制
                measuredWidth = widthSpecSize;
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSpecSize;
                break;
        }

        // Content height is the taller of badge and bar, plus vertical padding. AT_MOST caps it at
        // the offered size, and EXACTLY takes the offered size unchanged.
        switch(heightSpecMode){
            case MeasureSpec.UNSPECIFIED:
                if (bitmap != null)
                    measuredHeight = bitmap.getHeight() < barHeight ? barHeight : bitmap.getHeight();
                else
                    measuredHeight = barHeight;
                measuredHeight += getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
                if (bitmap != null)
                    measuredHeight = bitmap.getHeight() < barHeight ? barHeight : bitmap.getHeight();
                else
                    measuredHeight = barHeight;
                measuredHeight += getPaddingTop() + getPaddingBottom();
                //由父控件限制
                if(measuredHeight > heightSpecSize)
                    measuredHeight = heightSpecSize;
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSpecSize;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    /**
     * level selects the colours and badge from LevelConfigManager. percent is clamped, so -0.2
     * becomes 0 and 1.5 becomes 1.
     */
    public void setProgress(int level, double percent){

        if (percent < 0)
            this.progress = 0;
        else if (percent > 1)
            this.progress = 1;
        else
            this.progress = percent;

        progressColor = LevelConfigManager.getInstance().getFriendColor(level);
        strokeColor = LevelConfigManager.getInstance().getFriendTextColor(level);

        // A colour of 0 from LevelConfigManager is replaced by the same opaque grey the editor
        // preview uses.
        if(progressColor == 0)
            progressColor = 0xffBBBBBB;
        if(strokeColor == 0)
            strokeColor = 0xffBBBBBB;


        //try to get the level image
        String levelUrl = LevelConfigManager.getInstance().getFriendBadge(level);
        // The value from getFriendBadge is used as the image URL. When it is loaded, this method
        // does not invalidate, so the redraw depends on the load listener. Otherwise the view
        // drops the previous icon and redraws at once with the new colours.
        if(levelUrl != null && !levelUrl.isEmpty()){
            ImageLoader.load(14, levelUrl, new LevelIconLoadListener(this));
        }else {
            bitmap = null;
            invalidate();
        }
    }
}
