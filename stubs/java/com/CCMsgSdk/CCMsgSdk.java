/*
 * Stand-in for the CC live chat SDK (CCMsgSdk): no chat room here; each control call is taken as sent to
 * the room, and the room hands it back as a message at the next fetchMessage.
 */
package com.CCMsgSdk;

import java.util.ArrayList;
import java.util.List;

public class CCMsgSdk {
    private static final CCMsgSdk sInstance = new CCMsgSdk();
    private final List<String> mMessages = new ArrayList<>();

    public static CCMsgSdk shareInstance() {
        return sInstance;
    }

    public synchronized int control(String json, int flag) {
        mMessages.add(json);
        return 0;
    }

    public synchronized List<String> fetchMessage() {
        List<String> messages = new ArrayList<>(mMessages);
        mMessages.clear();
        return messages;
    }
}
