/*
 * A TextView showing a read count with the eplay_read icon on its left; the formatting is shared
 * with ReplyView through setCount.
 */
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
        setCount(this, count, DrawableResources.eplay_read);
    }

    /** 计数文字和左侧图标，ReplyView 共用 */
    static void setCount(TextView view, int count, int iconId) {
        // Negative counts show "0"; 999 shows "999" and 1000 shows "999+".
        view.setText(count < 0 ? "0" : count <= 999 ? String.valueOf(count) : "999+");
        Drawable icon = AppUtils.getDrawable(iconId);
        if (icon != null) {
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // here; a null icon leaves the left side empty.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        view.setCompoundDrawables(icon, null, null, null);
        view.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_list_widget_drawable_padding));
    }
}
