/*
 * Stand-in for the NG voice SDK's NgVoiceManager (voice messages): no microphone, voice service or speech
 * recognition here. A recording is an empty file at the given path; an upload keeps the file's bytes in
 * memory under a key, a download writes them back; a translation is empty; playback checks the file is
 * there. Each call answers through the callback at once; the permission is Android's own.
 */
package com.netease.unisdk.ngvoice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NgVoiceManager {
    private static NgVoiceManager sInstance;
    private final Context mContext;
    private final Map<String, byte[]> mUploaded = new ConcurrentHashMap<>();
    private NgVoiceSettings mSettings = new NgVoiceSettings();
    private NgVoiceCallback mCallback;
    private String mRecordPath;
    private long mRecordStart;

    private NgVoiceManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized NgVoiceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NgVoiceManager(context);
        }
        return sInstance;
    }

    public void setVoiceSettings(NgVoiceSettings settings) {
        mSettings = settings;
    }

    public void setCallback(NgVoiceCallback callback) {
        mCallback = callback;
    }

    public boolean hasPermissions() {
        return mContext.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i = Arrays.asList(permissions).indexOf(Manifest.permission.RECORD_AUDIO);
        if (mCallback != null && i >= 0 && i < grantResults.length) {
            mCallback.onRequestPermissions(grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public void ntStartRecord(String voiceFilePath) {
        mRecordPath = voiceFilePath;
        mRecordStart = SystemClock.elapsedRealtime();
    }

    public void ntStopRecord() {
        String path = mRecordPath;
        mRecordPath = null;
        if (path == null) {
            mCallback.onRecordFinish(false, "", 0, "not recording");
            return;
        }
        float time = Math.min(SystemClock.elapsedRealtime() - mRecordStart, mSettings.maxDuration) / 1000f;
        try {
            new File(path).createNewFile();
            mCallback.onRecordFinish(true, path, time, "");
        } catch (IOException e) {
            mCallback.onRecordFinish(false, path, time, e.getMessage());
        }
    }

    public void ntCancelRecord() {
        if (mRecordPath != null) {
            mCallback.onRecordFinish(false, mRecordPath, 0, "cancelled");
            mRecordPath = null;
        }
    }

    public void ntUploadVoiceFile(String voiceFilePath) {
        File file = new File(voiceFilePath);
        String key = mSettings.uid + "_" + file.getName();
        try {
            mUploaded.put(key, Files.readAllBytes(file.toPath()));
            mCallback.onUploadFinish(true, voiceFilePath, key);
        } catch (IOException e) {
            mCallback.onUploadFinish(false, voiceFilePath, "");
        }
    }

    public void ntDownloadVoiceFile(String key, String voiceFilePath) {
        byte[] data = mUploaded.get(key);
        try {
            if (data != null) {
                Files.write(new File(voiceFilePath).toPath(), data);
            }
            mCallback.onDownloadFinish(data != null, key, voiceFilePath);
        } catch (IOException e) {
            mCallback.onDownloadFinish(false, key, voiceFilePath);
        }
    }

    public void ntGetTranslation(String key) {
        mCallback.onTranslateFinish(key, "");
    }

    public void ntStartPlayback(String voiceFilePath) {
        mCallback.onPlaybackFinish(new File(voiceFilePath).isFile());
    }

    public void ntStopPlayback() {
    }

    public void ntClearVoiceCache(int clearCacheTimeoutMs) {
    }
}
