/*
 * Style ids found by name when the class loads; each is handed to a Dialog as its theme.
 */
package com.netease.eplay.util;

/**
 * 对话框用的 style 资源id（作为 Dialog 的 themeResId）
 */
public final class DialogLayoutRes {
    public static int dialog_image_preview = ResourceUtil.getIdentifier("dialog_image_preview", "style");
    public static int dialog_first_login = ResourceUtil.getIdentifier("dialog_first_login", "style");
    public static int dialog_bbs = ResourceUtil.getIdentifier("dialog_bbs", "style");
}
