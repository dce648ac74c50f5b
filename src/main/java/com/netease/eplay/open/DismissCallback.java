/*
 * SDK listener for dismiss events. Each message, with its stored callback id and name, goes to
 * EplayCocos2dxAdapter.dispatchCallback for the native side.
 */
package com.netease.eplay.open;

class DismissCallback implements EPlaySDKListener {
    private final String callbackId;
    private final String callbackName;

    DismissCallback(String callbackId, String callbackName) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public void onGetMessage(String message) {
        EplayCocos2dxAdapter.dispatchCallback(this.callbackId, this.callbackName, message);
    }
}
