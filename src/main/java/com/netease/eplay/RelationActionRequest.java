package com.netease.eplay;

/**
 * The relation action of a profile's menu (21).
 */
public class RelationActionRequest extends PendingMessage {
    public RelationActionRequest(int userId) {
        super(21);
        put("UID", userId);
    }
}
