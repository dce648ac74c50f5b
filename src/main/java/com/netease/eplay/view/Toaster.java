/*
 * Builds a Toast whose view is the eplay_toast layout, which must have a TextView as its root.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.util.LayoutResources;

/**
 * 社区样式的 Toast（布局 eplay_toast）
 */
public final class Toaster {

    public static Toast make(Context context, String text, int duration) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(LayoutResources.eplay_toast, null);
        view.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        // The toast is returned unshown, so callers must call show().
        return toast;
    }
}
