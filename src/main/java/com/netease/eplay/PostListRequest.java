package com.netease.eplay;

/**
 * A post list: the home page's (41, by update time) or one post type's page (13; 503 in the cross-game forum).
 */
public class PostListRequest extends PendingMessage {
    public PostListRequest(long updateTime) {
        super(41);
        put("UpdateTime", updateTime);
    }

    public PostListRequest(int typeId, int page) {
        super(13);
        put("ThemeType", typeId);
        put("Page", page);
    }

    /** The same request in the cross-game forum. */
    public PostListRequest global() {
        setType(503);
        return this;
    }
}
