package com.netease.eplay;

/**
 * The UI's event bus: subscribers' public onEventMainThread(XEvent) get each posted event on the
 * main thread (greenrobot EventBus 2).
 */
public class EventBus2 {
    public static de.greenrobot.event.EventBus getDefault() {
        return de.greenrobot.event.EventBus.getDefault();
    }
}
