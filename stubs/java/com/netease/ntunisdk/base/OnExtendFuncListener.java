/*
 * Stand-in for the sign-in SDK's (UniSDK) callback for extend calls (JSON with a methodId).
 */
package com.netease.ntunisdk.base;

public interface OnExtendFuncListener {
    void onExtendFuncCall(String json);
}
