/*
 * Stand-in for the sign-in SDK's (UniSDK) web view callback: a page's call to the game.
 */
package com.netease.ntunisdk.base;

public interface OnWebViewListener {
    void OnWebViewNativeCall(String action, String param);
}
