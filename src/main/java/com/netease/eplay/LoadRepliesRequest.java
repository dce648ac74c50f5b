package com.netease.eplay;

/**
 * A post with one page of its replies (15; 504 in the cross-game forum).
 */
public class LoadRepliesRequest extends PendingMessage {
    public LoadRepliesRequest(long postId, int page) {
        super(15);
        put("ID", postId);
        put("Page", page);
    }

    /** The same request in the cross-game forum. */
    public LoadRepliesRequest global() {
        setType(504);
        return this;
    }
}
