package com.netease.eplay;

/**
 * Deletes a post or a reply (43; 509 in the cross-game forum).
 */
public class DeleteContentRequest extends PendingMessage {
    public DeleteContentRequest(long id) {
        super(43);
        put("ID", id);
    }

    /** The same request in the cross-game forum. */
    public DeleteContentRequest global() {
        setType(509);
        return this;
    }
}
