/*
 * This reads a text file from the app's assets and decodes it as UTF-8. It returns "" on any read
 * error and logs a warning, so a missing file and an empty file look the same to callers.
 */
package com.netease.androidcrashhandler.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CUtil {
    /**
     * 读取 assets 下文本文件的内容，读不到返回 ""
     */
    public static String getAssetFileContent(Context context, String assetName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            // Decoding all collected bytes at once keeps multi-byte characters intact even when
            // they were split across two reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.w("trace", "CUtil [getAssetFileContent] " + assetName + ": " + e);
            return "";
        }
    }
}
