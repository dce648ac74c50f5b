package com.netease.eplay;

/**
 * Tells the server a game was opened from the community (507, no reply).
 */
public class OpenGameRequest extends PendingMessage {
    public OpenGameRequest(int gameId) {
        super(507);
        put("GameID", gameId);
    }
}
