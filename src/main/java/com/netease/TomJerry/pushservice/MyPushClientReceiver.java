/*
 * Push receiver that logs newly assigned device ids. For each incoming notification it attaches an
 * icon found by resource name and forces the notification to show even when the app is in the
 * foreground, then lets the base receiver handle it.
 */
package com.netease.TomJerry.pushservice;

import android.content.Context;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;

import java.util.Random;

/**
 * push接收类
 */
public class MyPushClientReceiver extends PushClientReceiver
{
    public static final String TAG = "NGPush_" + MyPushClientReceiver.class.getSimpleName();

    private static final Random random = new Random( System.currentTimeMillis());

    @Override
    public void onGetNewDevId(Context context, String regid)
    {
        Log.d(TAG, "onGetNewDevId");
        Log.d(TAG, "regid:" + regid);
    }

    @Override
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage)
    {
        Log.i(TAG, "onReceiveNotifyMessage");
        Log.d(TAG, "notifyMessage=" + notifyMessage);
        /** 按名称查找应用内的通知图标 */
        int resID = context.getResources().getIdentifier("ic_alarm_on_black_24dp", "drawable", context.getPackageName());
        // getIdentifier yields 0 when no drawable has that name, and 0 is then set as the icon.
        notifyMessage.setIcon(resID);
        setForceShowMsgOnFront(true); // 应用在前台时也强制显示通知
        super.onReceiveNotifyMessage(context, notifyMessage);
    }
}
