/*
 * Static public facade of the SDK. Most calls log their name at level 5 through ErrorLogger, then
 * forward to the AppSettings or EPlayManager singleton. Requests for friends, ranks, user info,
 * profile updates and save or restore take an EPlaySDKListener that receives the result. show,
 * dismiss and ShareWithEplay are routed through onMainThread, so they may run later when called
 * off the main thread. onPause, onResume and onRequestPermissionsResult pass straight through
 * without logging.
 */
package com.netease.eplay.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.AppSettings;
import com.netease.eplay.EPlayManager;
import com.netease.eplay.ErrorLogger;

public class EPlay {
    /**
     * The DISABLE flags are distinct powers of two (1, 2, 4, 8, 16), so they combine with bitwise
     * OR; for example, DISABLE_NAME_MODIFY | DISABLE_SEX_MODIFY is 3.
     */
    public static final int DISABLE_EMAIL_MODIFY = 8;
    public static final int DISABLE_NAME_MODIFY = 1;
    public static final int DISABLE_PHONE_MODIFY = 16;
    public static final int DISABLE_PHOTO_MODIFY = 4;
    public static final int DISABLE_SEX_MODIFY = 2;
    /**
     * Image format codes: 0 for PNG, 1 for WebP.
     */
    public static final int IMAGE_FORMAT_PNG = 0;
    public static final int IMAGE_FORMAT_WEBP = 1;


    /**
     * Synchronous: returns the string AppSettings holds, unlike the listener-based requests.
     */
    public static String GetAccountInfo() {
        ErrorLogger.log(5, "Call api: Get my account info");
        return AppSettings.getInstance().getAccountInfo();
    }

    public static String GetDeviceInfo() {
        ErrorLogger.log(5, "Call api: Get device info");
        return AppSettings.getInstance().getDeviceInfo();
    }



    /**
     * The friend list is delivered through the listener, not returned.
     */
    public static void GetFriendList(EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Get my friends");
        EPlayManager.getInstance().getFriendList(listener);
    }

    /**
     * p1 to p3 pass through unchanged; their meaning is defined by EPlayManager.getMyRank.
     */
    public static void GetMyRank(int p1, int p2, int p3, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Get my rank");
        EPlayManager.getInstance().getMyRank(p1, p2, p3, listener);
    }



    public static void GetUserInfo(int uid, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Get user info");
        EPlayManager.getInstance().getUserInfo(uid, listener);
    }

    /**
     * Same pattern as GetMyRank, with a fourth integer forwarded as is.
     */
    public static void GetWholeRank(int p1, int p2, int p3, int p4, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Get the whole rank");
        EPlayManager.getInstance().getWholeRank(p1, p2, p3, p4, listener);
    }



    public static void RestoreData(EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Restore data");
        EPlayManager.getInstance().restoreData(listener);
    }

    public static void SaveData(String data, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Save data");
        EPlayManager.getInstance().saveData(data, listener);
    }

    /**
     * EplayCocos2dxAdapter passes a null listener here when its callback name is null.
     */
    public static void SetEplayDismissListener(String id, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Set a listener to monitor Eplay dismiss event");
        EPlayManager.getInstance().setDismissListener(id, listener);
    }

    public static void SetEplayNotificationListener(String id, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Set a listener to monitor Eplay notification");
        EPlayManager.getInstance().setNotificationListener(id, listener);
    }

    public static void SetEplayShowListener(String id, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Set a listener to monitor Eplay show event");
        EPlayManager.getInstance().setShowListener(id, listener);
    }

    public static void SetMyRankScore(int p1, int p2, int score, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Set my rank score");
        EPlayManager.getInstance().setMyRankScore(p1, p2, score, listener);
    }

    /**
     * sex is passed as a raw int; the value mapping is left to EPlayManager.setSelfInfo.
     */
    public static void SetSelfInfo(String name, String photo, int sex, EPlaySDKListener listener) {
        ErrorLogger.log(5, "Call api: Set my info");
        EPlayManager.getInstance().setSelfInfo(name, photo, sex, listener);
    }

    /**
     * The five arguments are final so the posted Runnable captures them. When called off the main
     * thread, this returns before sharing runs.
     */
    public static void ShareWithEplay(final boolean z, final int imageFormat, final boolean z2, final String text, final String imagePath) {
        ErrorLogger.log(5, "Call api: Share something to Eplay");
        onMainThread(new Runnable() {
            @Override
            public void run() {
                AppSettings.getInstance().shareWithEplay(z, imageFormat, z2, text, imagePath);
            }
        });
    }

    /**
     * When called from a background thread, dismiss is queued and this returns before
     * AppSettings.dismiss runs.
     */
    public static void dismiss() {
        ErrorLogger.log(5, "Call api: Eplay dismiss");
        onMainThread(new Runnable() {
            @Override
            public void run() {
                AppSettings.getInstance().dismiss();
            }
        });
    }

    /**
     * Unlike the other logged calls, this logs after AppSettings.init returns rather than before.
     */
    public static void init(Context context, int gameId, String gameKey, EPlayConfiguration config) {
        AppSettings.getInstance().init(context, gameId, gameKey, config);
        ErrorLogger.log(5, "Call api: Eplay init");
    }

    public static boolean isEnable() {
        ErrorLogger.log(5, "Call api: isEnable");
        return AppSettings.getInstance().isEnable();
    }

    public static void login(String token) {
        ErrorLogger.log(5, "Call api: Eplay login");
        AppSettings.getInstance().login(token);
    }

    /**
     * Lifecycle and permission hooks forward directly, with no logging.
     */
    public static void onPause() {
        AppSettings.getInstance().onPause();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        AppSettings.getInstance().onRequestPermissionsResult(requestCode, permissions, results);
    }

    public static void onResume() {
        AppSettings.getInstance().onResume();
    }

    public static void release() {
        ErrorLogger.log(5, "Call api: Eplay release");
        AppSettings.getInstance().release();
    }

    public static void setEnable(boolean enable) {
        ErrorLogger.log(5, "Call api: setEnable");
        AppSettings.getInstance().setEnable(enable);
    }

    /**
     * page is captured by the Runnable; from a background thread, show returns before the page is
     * displayed.
     */
    public static void show(final int page) {
        ErrorLogger.log(5, "Call api: Eplay show");
        onMainThread(new Runnable() {
            @Override
            public void run() {
                AppSettings.getInstance().show(page);
            }
        });
    }

    /**
     * The window is built and removed on the main thread: the game calls from its engine's thread.
     */
    private static void onMainThread(Runnable work) {
        // On the main thread already: run inline, so the work finishes before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            // Otherwise queue the work on a Handler bound to the main looper; the caller does not
            // wait for it.
            new Handler(Looper.getMainLooper()).post(work);
        }
    }
}
