/*
 * Stand-in for the sign-in SDK's (UniSDK) share callback.
 */
package com.netease.ntunisdk.base;

public interface OnShareListener {
    void onShareFinished(boolean isSuccess);
}
