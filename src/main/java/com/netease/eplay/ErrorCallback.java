package com.netease.eplay;

/**
 * Shows a server error: with its message when the code is known, else by code alone.
 */
public interface ErrorCallback {
    void onError(int code, String message);

    void onError(int code);
}
