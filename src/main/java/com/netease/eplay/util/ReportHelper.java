package com.netease.eplay.util;

import android.content.Context;
import android.widget.Toast;

import com.netease.eplay.ErrorLogger;
import com.netease.eplay.view.Toaster;

/**
 * 举报：kind 0 帖子，1 回复，2 用户；协议里没有举报消息，只记日志并提示
 */
public final class ReportHelper {

    public static void report(Context context, int kind, long id, boolean global) {
        ErrorLogger.log(5, "Report: kind=" + kind + " id=" + id + " global=" + global);
        Toaster.make(context, AppUtils.getString(StringResources.etoast_report_success), Toast.LENGTH_SHORT).show();
    }
}
