/*
 * Stand-in for the NG voice SDK's callback interface: the six results of the voice calls.
 */
package com.netease.unisdk.ngvoice;

public interface NgVoiceCallback {
    void onUploadFinish(boolean isSuccess, String voiceFilePath, String key);

    void onTranslateFinish(String key, String translatedText);

    void onRequestPermissions(boolean success);

    void onRecordFinish(boolean success, String filePath, float time, String voiceMsg);

    void onDownloadFinish(boolean success, String key, String voiceFilePath);

    void onPlaybackFinish(boolean success);
}
