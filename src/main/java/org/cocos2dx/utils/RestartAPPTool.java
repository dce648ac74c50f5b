/*
 * Sets an alarm with the app's launch intent and then ends the current task and process, so the
 * alarm relaunches the app as a fresh process after the given delay.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Restarts the app: the system's alarm brings the launch intent back, now or after a delay (ms),
 * and this process ends.
 */
public class RestartAPPTool {
    public static void restartAPP(Context context) {
        restartAPP(context, 0);
    }

    public static void restartAPP(Context context, long delayTime) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK with CLEAR_TASK starts the relaunch in a new task with the old activities
        // removed. FLAG_CANCEL_CURRENT drops any earlier pending restart so that this intent is
        // the one that fires.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent restart = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake the device. The alarm must be set before
        // restartPackage, because killProcess ends this process and no code after it runs.
        alarm.set(AlarmManager.RTC, System.currentTimeMillis() + delayTime, restart);
        restartPackage(context);
    }

    public static void restartPackage(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        Process.killProcess(Process.myPid());
    }
}
