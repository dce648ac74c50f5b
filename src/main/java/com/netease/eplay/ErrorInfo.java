package com.netease.eplay;

/**
 * A server error (type 999) for a request: its ErrorID.
 */
public class ErrorInfo {
    private final int code;

    public ErrorInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
