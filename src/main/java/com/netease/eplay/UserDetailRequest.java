/*
 * Builds a type 101 request that carries the given value under "Type".
 */
package com.netease.eplay;

/**
 * My detailed profile (101).
 */
public class UserDetailRequest extends PendingMessage {
    public UserDetailRequest(int type) {
        super(101);
        put("Type", type);
    }
}
