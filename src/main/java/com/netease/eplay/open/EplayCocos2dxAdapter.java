/*
 * Entry points for a Cocos2d-x game. Each static method wraps a callback id and name in a small
 * EPlaySDKListener and calls the matching EPlay method. When the SDK delivers a message, that
 * listener calls dispatchCallback, which passes the id, name and message to the native
 * cocosCallback. The engine side can then use the id and name to route the result.
 */
package com.netease.eplay.open;

import android.util.Log;

public class EplayCocos2dxAdapter extends EPlayAdapter {
    /**
     * The id and name are stored in the listener and come back unchanged with the result.
     */
    public static final void GetFriendList(String callbackId, String callbackName) {
        EPlay.GetFriendList(new FriendListCallback(callbackId, callbackName));
    }

    public static final void GetMyRank(int p1, int p2, int p3, String callbackId, String callbackName) {
        EPlay.GetMyRank(p1, p2, p3, new MyRankCallback(callbackId, callbackName));
    }

    public static final void GetUserInfo(int uid, String callbackId, String callbackName) {
        EPlay.GetUserInfo(uid, new UserInfoCallback(callbackId, callbackName));
    }

    public static final void GetWholeRank(int p1, int p2, int p3, int p4, String callbackId, String callbackName) {
        EPlay.GetWholeRank(p1, p2, p3, p4, new WholeRankCallback(callbackId, callbackName));
    }

    public static final void RestoreData(String callbackId, String callbackName) {
        EPlay.RestoreData(new RestoreDataCallback(callbackId, callbackName));
    }

    public static final void SaveData(String data, String callbackId, String callbackName) {
        EPlay.SaveData(data, new SaveDataCallback(callbackId, callbackName));
    }

    /**
     * Registers a DismissCallback when both id and name are set. It passes a null listener when
     * only the name is null, and does nothing at all when the id is null.
     */
    public static final void SetEplayDismissCallback(String callbackId, String callbackName) {
        if (callbackId != null) {
            if (callbackName != null) {
                EPlay.SetEplayDismissListener(callbackId, new DismissCallback(callbackId, callbackName));
            } else {
                EPlay.SetEplayDismissListener(callbackId, null);
            }
        }
    }

    /**
     * Unlike the dismiss setter, this does not check callbackId, so a null id is forwarded to
     * EPlay unchanged.
     */
    public static final void SetEplayNotificationCallback(String callbackId, String callbackName) {
        if (callbackName != null) {
            EPlay.SetEplayNotificationListener(callbackId, new NotificationCallback(callbackId, callbackName));
        } else {
            EPlay.SetEplayNotificationListener(callbackId, null);
        }
    }

    /**
     * Same rule as the notification setter: a null name registers a null listener for the given
     * id.
     */
    public static final void SetEplayShowCallback(String callbackId, String callbackName) {
        if (callbackName != null) {
            EPlay.SetEplayShowListener(callbackId, new ShowCallback(callbackId, callbackName));
        } else {
            EPlay.SetEplayShowListener(callbackId, null);
        }
    }

    public static final void SetMyRankScore(int p1, int p2, int score, String callbackId, String callbackName) {
        EPlay.SetMyRankScore(p1, p2, score, new RankScoreCallback(callbackId, callbackName));
    }

    public static final void SetSelfInfo(String name, String photo, int sex, String callbackId, String callbackName) {
        EPlay.SetSelfInfo(name, photo, sex, new SelfInfoCallback(callbackId, callbackName));
    }

    /**
     * Declared native; its body lives in the game's native library and receives the id, name and
     * message.
     */
    public static native void cocosCallback(String callbackId, String callbackName, String message);

    /**
     * Any Exception from the native call is logged under the EplaySDK tag and swallowed, so it
     * does not propagate into the listener that called this.
     */
    static void dispatchCallback(String callbackId, String callbackName, String message) {
        try {
            cocosCallback(callbackId, callbackName, message);
        } catch (Exception e) {
            Log.e("EplaySDK", "Caught a exception", e);
        }
    }
}
