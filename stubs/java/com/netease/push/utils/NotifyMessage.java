/*
 * Stand-in for the push SDK's NotifyMessage (the push SDK is not part of this project): a pushed
 * message's title and text, and the icon its notification shows.
 */
package com.netease.push.utils;

public class NotifyMessage {
    private final String mTitle;
    private final String mMsg;
    private int mIcon;

    public NotifyMessage(String title, String msg) {
        mTitle = title;
        mMsg = msg;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    @Override
    public String toString() {
        return "NotifyMessage{title=" + mTitle + ", msg=" + mMsg + ", icon=" + mIcon + "}";
    }
}
