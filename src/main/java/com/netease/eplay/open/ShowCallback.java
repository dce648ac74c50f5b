/*
 * SDK listener for show events. Each message, with its stored callback id and name, is passed to
 * EplayCocos2dxAdapter.dispatchCallback.
 */
package com.netease.eplay.open;

class ShowCallback implements EPlaySDKListener {
    private final String callbackId;
    private final String callbackName;

    ShowCallback(String callbackId, String callbackName) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public void onGetMessage(String message) {
        EplayCocos2dxAdapter.dispatchCallback(this.callbackId, this.callbackName, message);
    }
}
