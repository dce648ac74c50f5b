/*
 * Image grid built on ImageGridView that holds the image list and a selected-image list, both used
 * through a LocalImageAdapter created with this grid. It also holds two click listeners and a
 * selector flag, all set from outside.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * 显示图片列表的GridView，支持图片选择
 */
public class LocalImageGridView extends ImageGridView{

    ArrayList imageList;
    private LocalImageAdapter adapter;

    public LocalImageGridView(Context context) {
        super(context);
        initView(context);
    }

    public LocalImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocalImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    boolean imageSelectorEnabled;
    FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initView(Context context) {
        // Clears this class's state before the base setup runs.
        imageSelectorEnabled = false;
        selectedImageList = null;
        onImageClickListener = null;
        onImageSelectorClickListener = null;
        layoutParams = null;

        super.initView(context);
    }


    public void enableImageSelector(boolean enabled){
        this.imageSelectorEnabled = enabled;
    }


    ArrayList selectedImageList;

    /**
     * A null list is ignored and the previous selection is kept; otherwise an existing adapter is
     * told to refresh.
     */
    public void setSelectedImageList(ArrayList list){
        if (list != null){
            selectedImageList = list;
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    public void setImageList(ArrayList list){
        if(list == null)
            return;

        imageList = list;

        // The adapter is created once and reused for later lists. Calling setAdapter again and
        // then setSelection(0) reloads the grid and shows it from the top.
        if(adapter == null){
            adapter = new LocalImageAdapter(this);
            setAdapter(adapter);
        }else{
            setAdapter(adapter);
            setSelection(0);
        }
    }

    @Override
    public void setItemSpacing(int spacing){
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
    }

    OnImageClickListener onImageClickListener;
    OnImageSelectorClickListener onImageSelectorClickListener;
    public void setOnImageClickListener(OnImageClickListener listener){
        onImageClickListener = listener;
    }
    public void setOnImageSelectorClickListener(OnImageSelectorClickListener listener){
        onImageSelectorClickListener = listener;
    }


}
