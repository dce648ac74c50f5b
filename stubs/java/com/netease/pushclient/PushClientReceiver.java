/*
 * Stand-in for the push SDK's PushClientReceiver (the push SDK is not part of this project).
 * A BroadcastReceiver for the push service's broadcast (ACTION): extra "devid" gives
 * onGetNewDevId, else extras "title" and "msg" give onReceiveNotifyMessage, which shows the
 * message as a notification with the icon set on it. While the app is in front the notification
 * is shown only if setForceShowMsgOnFront(true) was called.
 */
package com.netease.pushclient;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.push.utils.NotifyMessage;

public class PushClientReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.netease.pushclient.RECEIVE";
    private static int sNextId = 1;
    private boolean mForceShowMsgOnFront = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String devId = intent.getStringExtra("devid");
        if (devId != null) {
            onGetNewDevId(context, devId);
        } else {
            onReceiveNotifyMessage(context, new NotifyMessage(intent.getStringExtra("title"), intent.getStringExtra("msg")));
        }
    }

    public void onGetNewDevId(Context context, String regid) {
    }

    public void onReceiveNotifyMessage(Context context, NotifyMessage message) {
        if (!mForceShowMsgOnFront && isAppInFront(context)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(sNextId++, new Notification.Builder(context, "push").setSmallIcon(message.getIcon())
                .setContentTitle(message.getTitle()).setContentText(message.getMsg()).build());
    }

    public void setForceShowMsgOnFront(boolean force) {
        mForceShowMsgOnFront = force;
    }

    private static boolean isAppInFront(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
