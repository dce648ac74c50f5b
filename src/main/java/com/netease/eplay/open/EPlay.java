package com.netease.eplay.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.AppSettings;
import com.netease.eplay.EPlayManager;
import com.netease.eplay.ErrorLogger;

/**
 * Static SDK entry points. Most calls log their name at level 5, then forward to the AppSettings
 * or EPlayManager singleton.
 */
public class EPlay {
    /**
     * The flags are distinct powers of two, so they can be combined with bitwise OR.
     */
    public static final int DISABLE_EMAIL_MODIFY = 8;
    public static final int DISABLE_NAME_MODIFY = 1;
    public static final int DISABLE_PHONE_MODIFY = 16;
    public static final int DISABLE_PHOTO_MODIFY = 4;
    public static final int DISABLE_SEX_MODIFY = 2;
    public static final int IMAGE_FORMAT_PNG = 0;
    public static final int IMAGE_FORMAT_WEBP = 1;


    /**
     * Returns the string directly; no listener is involved.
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
     * The result goes to the listener; nothing is returned here.
     */
    public static void GetFriendList(EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Get my friends");
        EPlayManager.getInstance().getFriendList(ePlaySDKListener);
    }

    public static void GetMyRank(int i, int i2, int i3, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Get my rank");
        EPlayManager.getInstance().getMyRank(i, i2, i3, ePlaySDKListener);
    }



    public static void GetUserInfo(int i, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Get user info");
        EPlayManager.getInstance().getUserInfo(i, ePlaySDKListener);
    }

    public static void GetWholeRank(int i, int i2, int i3, int i4, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Get the whole rank");
        EPlayManager.getInstance().getWholeRank(i, i2, i3, i4, ePlaySDKListener);
    }



    public static void RestoreData(EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Restore data");
        EPlayManager.getInstance().restoreData(ePlaySDKListener);
    }

    public static void SaveData(String str, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Save data");
        EPlayManager.getInstance().saveData(str, ePlaySDKListener);
    }

    public static void SetEplayDismissListener(String str, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Set a listener to monitor Eplay dismiss event");
        EPlayManager.getInstance().setDismissListener(str, ePlaySDKListener);
    }

    public static void SetEplayNotificationListener(String str, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Set a listener to monitor Eplay notification");
        EPlayManager.getInstance().setNotificationListener(str, ePlaySDKListener);
    }

    public static void SetEplayShowListener(String str, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Set a listener to monitor Eplay show event");
        EPlayManager.getInstance().setShowListener(str, ePlaySDKListener);
    }

    public static void SetMyRankScore(int i, int i2, int i3, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Set my rank score");
        EPlayManager.getInstance().setMyRankScore(i, i2, i3, ePlaySDKListener);
    }

    public static void SetSelfInfo(String str, String str2, int i, EPlaySDKListener ePlaySDKListener) {
        ErrorLogger.log(5, "Call api: Set my info");
        EPlayManager.getInstance().setSelfInfo(str, str2, i, ePlaySDKListener);
    }

    public static void ShareWithEplay(final boolean z, final int i, final boolean z2, final String str, final String str2) {
        ErrorLogger.log(5, "Call api: Share something to Eplay");
        onMainThread(new Runnable() {
            @Override
            public void run() {
                AppSettings.getInstance().shareWithEplay(z, i, z2, str, str2);
            }
        });
    }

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
     * Unlike the other calls, this logs only after AppSettings.init has run.
     */
    public static void init(Context context, int i, String str, EPlayConfiguration ePlayConfiguration) {
        AppSettings.getInstance().init(context, i, str, ePlayConfiguration);
        ErrorLogger.log(5, "Call api: Eplay init");
    }

    public static boolean isEnable() {
        ErrorLogger.log(5, "Call api: isEnable");
        return AppSettings.getInstance().isEnable();
    }

    public static void login(String str) {
        ErrorLogger.log(5, "Call api: Eplay login");
        AppSettings.getInstance().login(str);
    }

    /**
     * The lifecycle and permission hooks pass through without logging.
     */
    public static void onPause() {
        AppSettings.getInstance().onPause();
    }

    /**
     * The request code, permissions and results are forwarded unchanged.
     */
    public static void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        AppSettings.getInstance().onRequestPermissionsResult(i, strArr, iArr);
    }

    public static void onResume() {
        AppSettings.getInstance().onResume();
    }

    public static void release() {
        ErrorLogger.log(5, "Call api: Eplay release");
        AppSettings.getInstance().release();
    }

    public static void setEnable(boolean z) {
        ErrorLogger.log(5, "Call api: setEnable");
        AppSettings.getInstance().setEnable(z);
    }

    public static void show(final int i) {
        ErrorLogger.log(5, "Call api: Eplay show");
        onMainThread(new Runnable() {
            @Override
            public void run() {
                AppSettings.getInstance().show(i);
            }
        });
    }

    /**
     * The window is built and removed on the main thread: the game calls from its engine's thread.
     */
    private static void onMainThread(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }
}
