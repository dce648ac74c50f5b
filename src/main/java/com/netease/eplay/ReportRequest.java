package com.netease.eplay;

/**
 * Reports a post (kind 0), a reply (1) or a user (2), of this game's forum or the cross-game one (39).
 */
public class ReportRequest extends PendingMessage {
    public ReportRequest(int kind, long id, boolean global) {
        super(39);
        put("Kind", kind);
        put("ID", id);
        put("Global", global);
    }
}
