/*
 * A TextView showing a reply count with the eplay_reply icon. It is formatted by
 * ReadView.setCount, so the capping and padding match the read count.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.eplay.util.DrawableResources;

/**
 * 回复数，左侧图标 eplay_reply；超过 999 显示 "999+"
 */
public class ReplyView extends TextView {

    public ReplyView(Context context) {
        super(context);
    }

    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setReplyCount(long contentId, int count) {
        ReadView.setCount(this, count, DrawableResources.eplay_reply);
    }
}
