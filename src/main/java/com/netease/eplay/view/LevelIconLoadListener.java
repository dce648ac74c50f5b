/*
 * Receives a loaded level icon and hands it to its LevelProgressView.
 */
package com.netease.eplay.view;

import android.graphics.Bitmap;

/**
 * 好友等级图标加载完成后画到 LevelProgressView 上
 */
public class LevelIconLoadListener {

    private final LevelProgressView view;

    LevelIconLoadListener(LevelProgressView view) {
        this.view = view;
    }

    public void onLoaded(Bitmap bitmap) {
        view.bitmap = bitmap;
        // The view is then measured and drawn again with the new bitmap.
        view.requestLayout();
        view.invalidate();
    }
}
