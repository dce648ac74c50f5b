package com.netease.eplay;

/**
 * A request of the core itself: the handshake (1000), the login (10) and the game's data calls.
 */
class ApiRequest extends PendingMessage {
    ApiRequest(int type) {
        super(type);
    }

    ApiRequest with(String key, Object value) {
        put(key, value);
        return this;
    }
}
