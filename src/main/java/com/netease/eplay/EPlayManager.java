/*
 * Sends the game's data requests and hands each outcome to its listener as JSON. Every call builds
 * an ApiRequest with its type and fields and sends it through MessageDispatcher with a Reply.
 * Reply passes on the received data, or builds a small error object for a send or server failure.
 * setSelfInfo extends Reply to update CurrentUser first. The show, dismiss and notification
 * listeners are stored with their ids and told through onShow, onDismiss and onNotification.
 */
package com.netease.eplay;

import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.content.UserSex;
import com.netease.eplay.open.EPlaySDKListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's data calls: each sends one request and gives the listener, once, the reply's JSON,
 * or {"Ret": <server error>, "Error": "server"} / {"Ret": -<send failure reason>, "Error": "send"}. Also keeps the game's show,
 * dismiss and notification listeners.
 */
public class EPlayManager {
    private static final EPlayManager instance = new EPlayManager();

    /**
     * Each id is echoed back as {"ID": id} to its listener, and a later setter call replaces both
     * the id and the listener.
     */
    private String showId, dismissId, notificationId;
    private EPlaySDKListener showListener, dismissListener, notificationListener;

    public static EPlayManager getInstance() {
        return instance;
    }

    /** Hands the outcome of one request to the game's listener. */
    private static class Reply implements MessageListener {
        final EPlaySDKListener listener;

        Reply(EPlaySDKListener listener) {
            this.listener = listener;
        }

        void deliver(String json) {
            // With a null listener the request is still sent, but its outcome is dropped.
            if (listener != null) {
                listener.onGetMessage(json);
            }
        }

        @Override
        public void OnMessageReceived(int type, ProtocolMessage msg) {
            deliver(msg.getData());
        }

        @Override
        public void OnMessageSendFailed(PendingMessage msg, SendFailure failure) {
            // The reason is negated to tell send failures apart from server codes: reason 3 gives
            // {"Ret":-3,"Error":"send"}.
            deliver(error(-failure.getReason(), "send"));
        }

        @Override
        public void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error) {
            deliver(error(error.getCode(), "server"));
        }
    }

    private static String error(int code, String kind) {
        try {
            return new JSONObject().put("Ret", code).put("Error", kind).toString();
        } catch (JSONException e) {
            // The fallback keeps the listener's argument valid JSON.
            return "{}";
        }
    }

    private void send(ApiRequest request, EPlaySDKListener listener) {
        MessageDispatcher.getInstance().sendMessage(request, new Reply(listener));
    }

    public void getFriendList(EPlaySDKListener listener) {
        SelfInfo self = CurrentUser.getSelfInfo();
        // When logged out, the request asks for uid 0.
        send(new ApiRequest(30).with("UID", self == null ? 0 : self.userId), listener);
    }

    public void getUserInfo(int uid, EPlaySDKListener listener) {
        send(new ApiRequest(31).with("UID", uid), listener);
    }

    public void getMyRank(int p1, int p2, int p3, EPlaySDKListener listener) {
        send(new ApiRequest(93).with("P1", p1).with("P2", p2).with("P3", p3), listener);
    }

    public void getWholeRank(int p1, int p2, int p3, int p4, EPlaySDKListener listener) {
        send(new ApiRequest(94).with("P1", p1).with("P2", p2).with("P3", p3).with("P4", p4), listener);
    }

    public void setMyRankScore(int p1, int p2, int score, EPlaySDKListener listener) {
        send(new ApiRequest(95).with("P1", p1).with("P2", p2).with("Score", score), listener);
    }

    public void saveData(String data, EPlaySDKListener listener) {
        send(new ApiRequest(97).with("Data", data), listener);
    }

    public void restoreData(EPlaySDKListener listener) {
        send(new ApiRequest(98), listener);
    }

    /** Once the server took them, the name, photo and sex are my profile's too. */
    public void setSelfInfo(final String name, final String photo, final int sex, final EPlaySDKListener listener) {
        MessageDispatcher.getInstance().sendMessage(new ApiRequest(100).with("Name", name).with("UserPhoto", photo).with("Sex", sex),
                new Reply(listener) {
                    @Override
                    public void OnMessageReceived(int type, ProtocolMessage msg) {
                        SelfInfo self = CurrentUser.getSelfInfo();
                        // Only ret 0 updates the profile, and it does so before the listener is
                        // told, so a listener reading CurrentUser sees the new values.
                        if (self != null && ((SetSelfInfoMessage) msg).ret == 0) {
                            self.nickname = name;
                            self.photo = photo;
                            self.sex = new UserSex(sex);
                        }
                        // The raw reply is delivered whatever ret is.
                        super.OnMessageReceived(type, msg);
                    }
                });
    }

    public void setShowListener(String id, EPlaySDKListener listener) {
        showId = id;
        showListener = listener;
    }

    public void setDismissListener(String id, EPlaySDKListener listener) {
        dismissId = id;
        dismissListener = listener;
    }

    public void setNotificationListener(String id, EPlaySDKListener listener) {
        notificationId = id;
        notificationListener = listener;
    }

    void onShow() {
        if (showListener != null) {
            showListener.onGetMessage(event(showId));
        }
    }

    void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onGetMessage(event(dismissId));
        }
    }

    /** The notification push, as it came, while the community is enabled. */
    void onNotification(String json) {
        // The push is dropped, not queued, while there is no listener or the community is
        // disabled.
        if (notificationListener != null && AppSettings.getInstance().isEnable()) {
            notificationListener.onGetMessage(json);
        }
    }

    private static String event(String id) {
        try {
            // For example, id "x" gives {"ID":"x"}. A null id leaves no mapping, so the result is
            // "{}".
            return new JSONObject().put("ID", id).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
