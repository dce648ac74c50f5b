/*
 * Stand-in for the ads/attribution SDK's AdvertMgr: no ad networks here; each tracked event is logged and
 * kept ("name {channel=value}") for the example and the tests to read.
 */
package com.netease.advertSdk.base;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdvertMgr {
    private static final AdvertMgr sInst = new AdvertMgr();
    public final List<String> events = new ArrayList<>();

    public static AdvertMgr getInst() {
        return sInst;
    }

    public void trackEvent(String name, Map<String, String> params) {
        Log.i("AdvertSdk", "trackEvent " + name + " " + params);
        events.add(name + " " + params);
    }
}
