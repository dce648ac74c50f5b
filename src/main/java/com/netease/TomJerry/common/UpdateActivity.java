/*
 * Shows the intent's "msg" text, then downloads "url" to the file "name" in the app's private
 * files directory on a worker thread while hashing it with MD5. The result is one of
 * "download_failed", "md5_failed" or "success", depending on whether the download worked and
 * whether its hash matches the "md5" extra. Back on the UI thread, a success opens the system
 * package installer. Every result is passed to the Lua function handle from "callback" on the
 * Cocos GL thread, and then this screen finishes.
 */
package com.netease.TomJerry.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 应用更新：显示更新说明，下载安装包并校验MD5，打开安装界面，把结果回调给Lua
 * ("success"、"download_failed" 或 "md5_failed")
 */
public class UpdateActivity extends Activity {
    private static final String TAG = "TJUPDATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final boolean isDebug = intent.getBooleanExtra("isDebug", false);
        final String url = intent.getStringExtra("url");
        final String md5 = intent.getStringExtra("md5");
        final File file = new File(getFilesDir(), intent.getStringExtra("name"));
        final int callback = intent.getIntExtra("callback", 0);
        TextView msgView = new TextView(this);
        msgView.setText(intent.getStringExtra("msg"));
        setContentView(msgView);
        // The network transfer runs on a new thread because Android does not allow network I/O on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileMd5 = download(url, file);
                // Case is ignored because the computed hash is lowercase hex while the expected
                // one may be uppercase. A null "md5" extra never matches, so that case gives
                // "md5_failed".
                final String result = fileMd5 == null ? "download_failed" : fileMd5.equalsIgnoreCase(md5) ? "success" : "md5_failed";
                if (isDebug) {
                    Log.d(TAG, url + " to " + file + ": " + result);
                }
                // finishUpdate starts an activity and finishes this one, so it is posted back to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishUpdate(result, file, callback);
                    }
                });
            }
        }).start();
    }

    private void finishUpdate(final String result, File file, final int callback) {
        if ("success".equals(result)) {
            // A content URI with a read grant lets the installer read a file private to this app.
            // The authority must match a FileProvider declared under the package name plus
            // ".fileprovider".
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        }
        // The Lua callback runs for failures too, and on the GL thread where Lua runs.
        AppActivity.getContext().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
            }
        });
        finish();
    }

    /**
     * 下载到 file，返回文件的MD5；失败返回 null
     */
    private static String download(String url, File file) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 counts as a failure, and no file is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Every byte read also updates the digest, so the hash covers exactly what was written
            // without reading the file again.
            InputStream in = new DigestInputStream(conn.getInputStream(), digest);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
            // Signum 1 keeps the number non-negative, and %032x pads leading zeros, so a digest
            // starting with byte 0x0f still gives "0f..." and 16 bytes always give 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            // Network, file and missing-algorithm errors all end as null, which becomes
            // "download_failed".
            Log.e(TAG, "download " + url + ": " + e);
            return null;
        }
    }
}
