/*
 * One report holds ordered form parameters and at most one text attachment. Its setters are
 * synchronized on the instance, and the copy constructor locks the source, so the shared default
 * can be copied while other threads write to it.
 */
package com.netease.androidcrashhandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一份上报：参数和一个附件
 */
public class MyPostEntity {
    /**
     * Insertion order here becomes the order of the parts in the sent body.
     */
    final Map<String, String> mParams = new LinkedHashMap<String, String>();
    String mFileContent = null;
    String mFileName = null;
    String mFileType = null;

    public MyPostEntity() {
    }

    /**
     * 复制参数和附件，之后两份互不影响
     */
    public MyPostEntity(MyPostEntity entity) {
        // Holding the source's lock gives a consistent snapshot of its parameters and attachment.
        synchronized (entity) {
            mParams.putAll(entity.mParams);
            mFileContent = entity.mFileContent;
            mFileName = entity.mFileName;
            mFileType = entity.mFileType;
        }
    }

    public synchronized void setParam(String key, String value) {
        mParams.put(key, value);
    }

    public synchronized void setFile(String content, String fileName, String mimeType) {
        mFileContent = content;
        mFileName = fileName;
        mFileType = mimeType;
    }
}
