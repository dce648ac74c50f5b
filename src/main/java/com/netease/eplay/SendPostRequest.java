package com.netease.eplay;

import java.util.ArrayList;

/**
 * Sends a post (12; 501 in the cross-game forum); images are the uploaded pictures, may be null.
 */
public class SendPostRequest extends PendingMessage {
    public SendPostRequest(int type, String content, ArrayList images) {
        super(12);
        put("ThemeType", type);
        put("Content", content);
        put("Pic", pictures(images));
    }

    /** The same request in the cross-game forum. */
    public SendPostRequest global() {
        setType(501);
        return this;
    }
}
