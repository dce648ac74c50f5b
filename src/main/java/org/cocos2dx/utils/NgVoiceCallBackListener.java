package org.cocos2dx.utils;

import com.netease.unisdk.ngvoice.NgVoiceCallback;

/**
 * The NG voice callback that SdkLua hands to NgVoiceManager: each result goes to the Lua function
 * whose id Lua sets through the setter of the same name.
 */
public abstract class NgVoiceCallBackListener implements NgVoiceCallback {
    public static int onUploadFinishFunc = 0;
    public static int onTranslateFinishFunc = 0;
    public static int onRequestPermissionsFunc = 0;
    public static int onRecordFinishFunc = 0;
    public static int onDownloadFinishFunc = 0;
    public static int onPlaybackFinishFunc = 0;

    public static void setOnUploadFinishFunc(int func) { onUploadFinishFunc = func; }
    public static void setOnTranslateFinishFunc(int func) { onTranslateFinishFunc = func; }
    public static void setOnRequestPermissionsFunc(int func) { onRequestPermissionsFunc = func; }
    public static void setOnRecordFinishFunc(int func) { onRecordFinishFunc = func; }
    public static void setOnDownloadFinishFunc(int func) { onDownloadFinishFunc = func; }
    public static void setOnPlaybackFinishFunc(int func) { onPlaybackFinishFunc = func; }
}
