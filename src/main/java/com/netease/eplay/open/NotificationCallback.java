/*
 * SDK listener for notifications. Each received message, tagged with its stored callback id and
 * name, is sent to EplayCocos2dxAdapter.dispatchCallback.
 */
package com.netease.eplay.open;

class NotificationCallback implements EPlaySDKListener {
    private final String callbackId;
    private final String callbackName;

    NotificationCallback(String callbackId, String callbackName) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public void onGetMessage(String message) {
        EplayCocos2dxAdapter.dispatchCallback(this.callbackId, this.callbackName, message);
    }
}
