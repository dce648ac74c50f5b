/*
 * Stand-in for the download SDK's listener: progress and finish, each as JSON.
 */
package com.netease.download.listener;

import org.json.JSONObject;

public interface DownloadListener {
    void onProgress(JSONObject data);

    void onFinish(JSONObject data);
}
