package com.netease.eplay;

/**
 * My detailed profile (101).
 */
public class UserHeadRequest extends PendingMessage {
    public UserHeadRequest(int type) {
        super(101);
        put("Type", type);
    }
}
