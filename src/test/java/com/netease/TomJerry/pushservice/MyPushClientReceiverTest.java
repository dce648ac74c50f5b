/*
 * Checks the push path end to end. A broadcast restricted to this package, with title and msg
 * extras, must make the receiver post a notification whose text is msg and whose small icon is the
 * drawable named ic_alarm_on_black_24dp.
 */
package com.netease.TomJerry.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.netease.pushclient.PushClientReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyPushClientReceiverTest {
    @Test
    public void pushBroadcastShowsNotificationWithNamedIcon() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushClientReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra("title", "Event").putExtra("msg", "Starts now"));
        // Broadcasts are delivered on the main looper, so it must idle before the notification
        // exists.
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Starts now", shadowOf(notification).getContentText());
        int icon = app.getResources().getIdentifier("ic_alarm_on_black_24dp", "drawable", app.getPackageName());
        // getIdentifier returns 0 for an unknown name. This check stops the next assertion from
        // passing only because both sides are 0.
        assertNotEquals(0, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
    }
}
