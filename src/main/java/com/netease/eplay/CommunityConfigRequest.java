package com.netease.eplay;

/**
 * The level and friendship-level config (46).
 */
public class CommunityConfigRequest extends PendingMessage {
    public CommunityConfigRequest() {
        super(46);
    }
}
