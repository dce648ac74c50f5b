/*
 * Stand-in for the CC voice SDK's CCVoiceEngine (in-game voice, "mini"): no native engine and no audio;
 * it keeps whether the mini is started, the audio format and each control's last value, and answers
 * from them (0 is success, -1 a control while the mini is closed).
 */
package com.netease.cc.voice;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class CCVoiceEngine {
    private static boolean sStarted;
    private static int sAudioFormat;
    private static final Map<String, Integer> sControls = new TreeMap<>();

    public static int StartCCMini(Context context, boolean check) {
        sStarted = true;
        return 0;
    }

    public static int CloseCCMini() {
        sStarted = false;
        sControls.clear();
        return 0;
    }

    public static int SetAudioFormat(int format) {
        sAudioFormat = format;
        return 0;
    }

    public static JNIRetObject ControlMini(String cmd, int value) {
        if (!sStarted) {
            return new JNIRetObject(-1, cmd, 0);
        }
        sControls.put(cmd, value);
        return new JNIRetObject(0, cmd, value);
    }

    public static JNIRetObject GetJsonData() {
        JSONObject data = new JSONObject(sControls);
        try {
            data.put("started", sStarted).put("audioFormat", sAudioFormat);
        } catch (org.json.JSONException e) {
            return new JNIRetObject(-1, "", 0);
        }
        return new JNIRetObject(0, data.toString(), 0);
    }
}
