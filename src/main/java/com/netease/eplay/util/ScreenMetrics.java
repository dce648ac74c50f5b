/*
 * Derives layout sizes from the display metrics. The community window is the whole screen, the
 * title bar takes a share of its height set by two weight resources, and the content area is what
 * remains. The navigation bar height is read from the platform's own dimen.
 */
package com.netease.eplay.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕、社区窗口（全屏）、标题栏、内容区和导航栏的尺寸
 */
public final class ScreenMetrics {

    public static Size getScreen() {
        DisplayMetrics dm = AppUtils.getContext().getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenWidth() {
        return getScreen().getWidth();
    }

    /** 社区窗口铺满屏幕 */
    public static Size getWindow() {
        return getScreen();
    }

    /** 标题栏占窗口高度的 eplay_title_weight / (eplay_title_weight + eplay_title_body_weight) */
    public static Size getTitleBar() {
        Size window = getWindow();
        float title = weight(DimenResources.eplay_title_weight);
        float body = weight(DimenResources.eplay_title_body_weight);
        // Example: weights 1 and 9 on a 1920 px high window give a 192 px title bar; the cast to
        // int rounds down.
        return new Size(window.getWidth(), (int) (window.getHeight() * title / (title + body)));
    }

    public static Size getContent() {
        Size window = getWindow();
        // Content and title bar both come from the same window height, so 1920 - 192 leaves 1728.
        return new Size(window.getWidth(), window.getHeight() - getTitleBar().getHeight());
    }

    public static Size getNavigationBarSize() {
        Resources res = AppUtils.getContext().getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // When the platform defines no navigation_bar_height the id is 0 and the height is 0; the
        // width is always the screen width.
        return new Size(getScreenWidth(), id == 0 ? 0 : res.getDimensionPixelSize(id));
    }

    private static float weight(int id) {
        TypedValue value = new TypedValue();
        AppUtils.getContext().getResources().getValue(id, value, true);
        // The resource is read as a float, with references followed because resolveRefs is true.
        return value.getFloat();
    }
}
