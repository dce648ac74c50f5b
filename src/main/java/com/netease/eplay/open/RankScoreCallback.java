package com.netease.eplay.open;

/**
 * Forwards each rank-score message, with its stored id and name, to dispatchCallback.
 */
class RankScoreCallback implements EPlaySDKListener {
    private final String callbackId;
    private final String callbackName;

    RankScoreCallback(String str, String str2) {
        this.callbackId = str;
        this.callbackName = str2;
    }

    @Override
    public void onGetMessage(String str) {
        EplayCocos2dxAdapter.dispatchCallback(this.callbackId, this.callbackName, str);
    }
}
