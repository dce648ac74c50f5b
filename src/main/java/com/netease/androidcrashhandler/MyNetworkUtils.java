/*
 * This class sends crash reports as hand-built multipart/form-data POST requests to mUploadUrl.
 * post and postScriptError send on a new thread named "crashPostThread". send blocks and returns
 * whether the server answered 200. It also owns the default entity that every report is copied
 * from.
 */
package com.netease.androidcrashhandler;

import com.netease.androidcrashhandler.util.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyNetworkUtils {
    private static final String TAG = "MyNetworkUtils";
    /** 上报地址，由 AndroidCrashHandler.startCrashHandle 设置 */
    public String mUploadUrl = null;
    /**
     * Parameters set here, for example through NTCrashHunterKit, reach reports only through the
     * copies made from this entity.
     */
    private final MyPostEntity mDefaultPostEntity = new MyPostEntity();

    /**
     * 共享的默认上报，每份上报都从它复制
     */
    public MyPostEntity getDefaultPostEntity() {
        return mDefaultPostEntity;
    }

    /**
     * This changes the caller's entity before it is sent in the background.
     */
    public void postScriptError(MyPostEntity entity) {
        entity.setParam("error_type", "SCRIPT");
        post(entity);
    }

    /**
     * 在后台线程发送
     */
    public void post(final MyPostEntity entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(entity);
            }
        }, "crashPostThread").start();
    }

    /**
     * 以 multipart/form-data 发送参数和附件，成功返回真
     */
    boolean send(MyPostEntity entity) {
        // The boundary is "----crashhunter" followed by the current milliseconds and separates
        // every part of the body.
        String boundary = "----crashhunter" + System.currentTimeMillis();
        StringBuilder body = new StringBuilder();
        // Each parameter becomes a part made of a delimiter line, a Content-Disposition line with
        // its name, a blank line, then the value. Parts follow the map's insertion order.
        for (Map.Entry<String, String> param : entity.mParams.entrySet()) {
            body.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n");
        }
        // The attachment is added only when a file name is set, and it goes under the form field
        // "file".
        if (entity.mFileName != null) {
            body.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + entity.mFileName + "\"\r\nContent-Type: " + entity.mFileType + "\r\n\r\n" + entity.mFileContent + "\r\n");
        }
        // The closing delimiter ends with "--", which marks the end of the multipart body.
        body.append("--" + boundary + "--\r\n");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mUploadUrl).openConnection();
            // Ten-second connect and read limits bound how long the crash handler's synchronous
            // send can block.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            conn.disconnect();
            LogUtils.i("trace", TAG + " [send] " + entity.mFileName + " code=" + code);
            // Only 200 counts as success, so other success codes return false.
            return code == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            LogUtils.w("trace", TAG + " [send] " + entity.mFileName + " failed: " + e);
            return false;
        }
    }
}
