/*
 * Stand-in for the sign-in SDK's (UniSDK) SDKPharos, the network probe's entry: there is no probe here;
 * each extend call is answered through the probe listener's onPharosServer with the call's JSON.
 */
package com.netease.ntunisdk.base;

import android.content.Context;
import android.util.Log;

import com.netease.pharos.PharosListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKPharos {
    private static final SDKPharos sInstance = new SDKPharos();
    private PharosListener mListener;

    public static SDKPharos getInstance() {
        return sInstance;
    }

    public void setContext(Context context) {
    }

    public void setPharosListener(PharosListener listener) {
        mListener = listener;
    }

    public void extendFunc(String json) {
        try {
            if (mListener != null) {
                mListener.onPharosServer(new JSONObject(json));
            }
        } catch (JSONException e) {
            Log.w("Pharos", "extendFunc: not JSON: " + json);
        }
    }
}
