/*
 * SDK listener for self-info updates. Each message is forwarded with its stored callback id and
 * name to EplayCocos2dxAdapter.dispatchCallback.
 */
package com.netease.eplay.open;

class SelfInfoCallback implements EPlaySDKListener {
    private final String callbackId;
    private final String callbackName;

    SelfInfoCallback(String callbackId, String callbackName) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public void onGetMessage(String message) {
        EplayCocos2dxAdapter.dispatchCallback(this.callbackId, this.callbackName, message);
    }
}
