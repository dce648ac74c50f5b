package com.netease.eplay;

/**
 * Why a request got no reply: 3 network error, 4 connect failed, 5 login failed, 11 timed out.
 */
public class SendFailure {
    public static final int NETWORK = 3, CONNECT = 4, LOGIN = 5, TIMEOUT = 11;

    private final int reason;

    public SendFailure(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
