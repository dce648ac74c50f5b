/*
 * Stand-in for the sign-in SDK's (UniSDK) callback for a made QR code.
 */
package com.netease.ntunisdk.base;

public interface OnQRCodeListener {
    void createQRCodeDone(String result);
}
