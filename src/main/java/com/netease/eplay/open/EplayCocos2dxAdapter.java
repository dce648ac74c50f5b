package com.netease.eplay.open;

import android.util.Log;

/**
 * Cocos2d-x bridge: each method wraps a callback id and name into a listener that reports results
 * through the native cocosCallback.
 */
public class EplayCocos2dxAdapter extends EPlayAdapter {
    public static final void GetFriendList(String str, String str2) {
        EPlay.GetFriendList(new FriendListCallback(str, str2));
    }

    public static final void GetMyRank(int i, int i2, int i3, String str, String str2) {
        EPlay.GetMyRank(i, i2, i3, new MyRankCallback(str, str2));
    }

    public static final void GetUserInfo(int i, String str, String str2) {
        EPlay.GetUserInfo(i, new UserInfoCallback(str, str2));
    }

    public static final void GetWholeRank(int i, int i2, int i3, int i4, String str, String str2) {
        EPlay.GetWholeRank(i, i2, i3, i4, new WholeRankCallback(str, str2));
    }

    public static final void RestoreData(String str, String str2) {
        EPlay.RestoreData(new RestoreDataCallback(str, str2));
    }

    public static final void SaveData(String str, String str2, String str3) {
        EPlay.SaveData(str, new SaveDataCallback(str2, str3));
    }

    public static final void SetEplayDismissCallback(String str, String str2) {
        // A null id registers nothing at all.
        if (str != null) {
            if (str2 != null) {
                EPlay.SetEplayDismissListener(str, new DismissCallback(str, str2));
            } else {
                // A null name passes a null listener instead of a callback.
                EPlay.SetEplayDismissListener(str, null);
            }
        }
    }

    public static final void SetEplayNotificationCallback(String str, String str2) {
        // The id is forwarded even when null; only a null name changes the listener.
        if (str2 != null) {
            EPlay.SetEplayNotificationListener(str, new NotificationCallback(str, str2));
        } else {
            EPlay.SetEplayNotificationListener(str, null);
        }
    }

    public static final void SetEplayShowCallback(String str, String str2) {
        if (str2 != null) {
            EPlay.SetEplayShowListener(str, new ShowCallback(str, str2));
        } else {
            EPlay.SetEplayShowListener(str, null);
        }
    }

    public static final void SetMyRankScore(int i, int i2, int i3, String str, String str2) {
        EPlay.SetMyRankScore(i, i2, i3, new RankScoreCallback(str, str2));
    }

    public static final void SetSelfInfo(String str, String str2, int i, String str3, String str4) {
        EPlay.SetSelfInfo(str, str2, i, new SelfInfoCallback(str3, str4));
    }

    public static native void cocosCallback(String str, String str2, String str3);

    /**
     * Only Exceptions are caught and logged; Errors such as UnsatisfiedLinkError from the native
     * call still propagate.
     */
    static void dispatchCallback(String str, String str2, String str3) {
        try {
            cocosCallback(str, str2, str3);
        } catch (Exception e) {
            Log.e("EplaySDK", "Caught a exception", e);
        }
    }
}
