/*
 * Replacement for the download SDK (Orbit), reached through SdkMgr.getDLInst(): extendFunc takes
 * {"url": ..., "filePath": ...}, fetches the file over HTTP on a worker thread and tells the listener
 * {"url","filePath","size","total"} as bytes arrive (onProgress) and {"url","filePath","success","size"}
 * at the end (onFinish). The context and the okhttp switch change nothing: HttpURLConnection does the
 * work either way.
 */
package com.netease.download.downloader;

import android.content.Context;
import android.util.Log;

import com.netease.download.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProxy {
    private static final String TAG = "Orbit";
    private static final DownloadProxy sInstance = new DownloadProxy();
    private DownloadListener mListener;

    public static DownloadProxy getInstance() {
        return sInstance;
    }

    public void setContext(Context context) {
    }

    public void setDownloadCallback(DownloadListener listener) {
        mListener = listener;
    }

    public void setIsUseOkhttp(boolean useOkhttp) {
    }

    public void extendFunc(String json) {
        try {
            JSONObject params = new JSONObject(json);
            final String url = params.getString("url");
            final File file = new File(params.getString("filePath"));
            Thread worker = new Thread(() -> download(url, file), "download");
            worker.setDaemon(true);
            worker.start();
        } catch (JSONException e) {
            Log.w(TAG, "extendFunc: " + e.getMessage() + ": " + json);
        }
    }

    private void download(String url, File file) {
        long size = 0;
        boolean success = false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            long total = conn.getContentLengthLong();
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    size += n;
                    mListener.onProgress(result(url, file).put("size", size).put("total", total));
                }
            }
            success = true;
        } catch (Exception e) {
            Log.w(TAG, "download " + url + ": " + e);
            file.delete();
        }
        try {
            mListener.onFinish(result(url, file).put("success", success).put("size", size));
        } catch (JSONException e) {
            Log.w(TAG, "onFinish: " + e.getMessage());
        }
    }

    private static JSONObject result(String url, File file) throws JSONException {
        return new JSONObject().put("url", url).put("filePath", file.getPath());
    }
}
