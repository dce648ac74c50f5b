package com.netease.eplay.open;

/**
 * Forwards each dismiss-event message, with its stored id and name, to dispatchCallback.
 */
class DismissCallback implements EPlaySDKListener {
    private final String callbackId;
    private final String callbackName;

    DismissCallback(String str, String str2) {
        this.callbackId = str;
        this.callbackName = str2;
    }

    @Override
    public void onGetMessage(String str) {
        EplayCocos2dxAdapter.dispatchCallback(this.callbackId, this.callbackName, str);
    }
}
