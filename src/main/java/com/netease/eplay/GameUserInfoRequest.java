package com.netease.eplay;

/**
 * A user's profile in another game (519).
 */
public class GameUserInfoRequest extends PendingMessage {
    public GameUserInfoRequest(int gameId, int userId) {
        super(519);
        put("GameID", gameId);
        put("UID", userId);
    }
}
