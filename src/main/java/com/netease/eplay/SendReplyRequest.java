package com.netease.eplay;

import java.util.ArrayList;

/**
 * Sends a reply to a post or reply (14; 502 in the cross-game forum).
 */
public class SendReplyRequest extends PendingMessage {
    public SendReplyRequest(long targetId, int type, String content, ArrayList images) {
        super(14);
        put("ID", targetId);
        put("Type", type);
        put("Content", content);
        put("Pic", pictures(images));
    }

    /** The same request in the cross-game forum. */
    public SendReplyRequest global() {
        setType(502);
        return this;
    }
}
