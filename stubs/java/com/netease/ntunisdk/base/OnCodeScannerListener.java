/*
 * Stand-in for the sign-in SDK's (UniSDK) callback for the QR code scanner's result.
 */
package com.netease.ntunisdk.base;

public interface OnCodeScannerListener {
    void codeScannerFinish(int code, String result);
}
