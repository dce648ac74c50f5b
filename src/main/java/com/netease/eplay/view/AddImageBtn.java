/*
 * Builds one picture slot for the post editor from eplay_widget_add_image. As an ordinary slot it
 * shows an image with a delete button; as the add button it shows a fixed add icon and its
 * caption, with no delete button. Callers size it with setLimit, may shrink or grow it with
 * resize, and return to the limit with restore. They fill it with setmImage and hook the image and
 * delete clicks.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

/**
 * 编辑器里的一个图片位（右上角删除按钮），或"添加图片"按钮
 */
public class AddImageBtn extends FrameLayout {

    private final ImageView image;
    private final View deleteButton;
    private int limitWidth, limitHeight;

    public AddImageBtn(Context context, boolean isAddButton) {
        super(context);
        // Inflates into this FrameLayout, so the image and delete views become children that can
        // be found by id below.
        LayoutInflater.from(context).inflate(LayoutResources.eplay_widget_add_image, this);
        image = (ImageView) findViewById(IdResources.image);
        deleteButton = findViewById(IdResources.btnImageDelete);
        if (isAddButton) {
            image.setImageResource(DrawableResources.eplay_btn_add_image);
            deleteButton.setVisibility(View.GONE);
            findViewById(IdResources.textView).setVisibility(View.VISIBLE);
        }
        // setLimit casts these params to LinearLayout.LayoutParams, so replacing them with another
        // type makes that cast fail.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** 宽或高为 -1 时取另一边（正方形） */
    public void setLimit(int width, int height, int marginRight) {
        // Example: setLimit(-1, 120, 8) stores 120 x 120 and a right margin of 8; with both -1 it
        // stays -1 x -1, which layout params read as MATCH_PARENT.
        limitWidth = width == -1 ? height : width;
        limitHeight = height == -1 ? width : height;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        lp.rightMargin = marginRight;
        resize(limitWidth, limitHeight);
    }

    public void resize(int width, int height) {
        // Edits the current params in place; requestLayout makes the change take effect.
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        requestLayout();
    }

    public void restore() {
        // Undoes any resize by going back to the size saved by setLimit; before setLimit that is 0
        // x 0.
        resize(limitWidth, limitHeight);
    }

    /** null 清空并隐藏这个图片位 */
    public void setmImage(String uri) {
        if (uri == null) {
            image.setImageDrawable(null);
            setVisibility(View.GONE);
        } else {
            image.setImageURI(Uri.parse(uri));
            setVisibility(View.VISIBLE);
        }
    }

    public void setOnDelBtnClickListener(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        image.setOnClickListener(listener);
    }
}
