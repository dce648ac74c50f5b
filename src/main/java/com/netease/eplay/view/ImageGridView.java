/*
 * Base grid for the image pickers: it declares the click callbacks that cell adapters report to
 * and provides the spacing and stretch setup.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 图片网格的基类
 */
public class ImageGridView extends GridView {

    /** 点击图片 */
    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    /** 点击图片上的选择框 */
    public interface OnImageSelectorClickListener {
        void onImageSelectorClick(int position);
    }

    public ImageGridView(Context context) {
        super(context);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These constructors do not call this; subclasses call it after super so their own setup runs
     * too, and columns stretch to fill the width.
     */
    protected void initView(Context context) {
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    }

    /**
     * One value sets both gaps, so rows and columns are spaced alike.
     */
    public void setItemSpacing(int spacing) {
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
    }
}
