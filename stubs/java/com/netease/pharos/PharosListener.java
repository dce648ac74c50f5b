/*
 * Stand-in for the network probe SDK's (Pharos) listener.
 */
package com.netease.pharos;

import org.json.JSONObject;

public interface PharosListener {
    void onResult(JSONObject data);

    void onPharosPolicy(JSONObject data);

    void onPharosQos(JSONObject data);

    void onPharosServer(JSONObject data);
}
