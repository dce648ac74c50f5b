package com.netease.eplay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;

/**
 * 阅读数，左侧图标 eplay_read；超过 999 显示 "999+"
 */
public class ReadView extends TextView {

    private long contentId = -1;

    public ReadView(Context context) {
        super(context);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setReadCount(long contentId, int count) {
        this.contentId = contentId;
        setText(count < 0 ? "0" : count <= 999 ? String.valueOf(count) : "999+");
        Drawable icon = AppUtils.getDrawable(DrawableResources.eplay_read);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        setCompoundDrawables(icon, null, null, null);
        setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_list_widget_drawable_padding));
    }
}
