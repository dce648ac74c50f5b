package com.netease.eplay.open;

/**
 * Receives the result of a game-API call, or an event, as a JSON string.
 */
public interface EPlaySDKListener {
    void onGetMessage(String message);
}
