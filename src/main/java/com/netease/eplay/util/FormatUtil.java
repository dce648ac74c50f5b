/*
 * Turns timestamps and durations given in seconds into display text, using string templates from
 * resources.
 */
package com.netease.eplay.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的显示文字
 */
public final class FormatUtil {

    /** 距今多久，time 为秒；一年以上显示日期 */
    public static String formatPassTime(long time) {
        // Works in seconds; a time in the future gives a negative value and falls into the "just
        // now" branch.
        long passed = System.currentTimeMillis() / 1000 - time;
        if (passed < 60) return AppUtils.getString(StringResources.etext_time_just);
        if (passed < 3600) return String.format(AppUtils.getString(StringResources.etext_time_minute), passed / 60);
        if (passed < 86400) return String.format(AppUtils.getString(StringResources.etext_time_hour), passed / 3600);
        // A month counts as 30 days and a year as 365. For example, 5,000,000 seconds ago is about
        // 57 days, so it is shown as 1 month.
        if (passed < 86400L * 30) return String.format(AppUtils.getString(StringResources.etext_time_day), passed / 86400);
        if (passed < 86400L * 365) return String.format(AppUtils.getString(StringResources.etext_time_month), passed / (86400L * 30));
        return formatReleaseTime(time);
    }

    /** 发布时间的日期，time 为秒；格式是 etext_time_real */
    public static String formatReleaseTime(double time) {
        SimpleDateFormat fmt = new SimpleDateFormat(AppUtils.getString(StringResources.etext_time_real), Locale.getDefault());
        // time may be fractional, so it is multiplied before the cast to keep milliseconds.
        return fmt.format(new Date((long) (time * 1000)));
    }

    /** 剩余时长，如 90061 秒为 "1d 01:01:01" */
    public static String formatDuration(int seconds) {
        int days = seconds / 86400;
        // Hours wrap at 24 because whole days are shown separately.
        String hms = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "d " + hms : hms;
    }
}
