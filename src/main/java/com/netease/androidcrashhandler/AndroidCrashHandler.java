/*
 * This is a process-wide crash reporter. Once started, it reads the upload URL from a string
 * resource, sets the native report directory, starts native crash handling and stack sampling, and
 * installs itself as the default uncaught-exception handler. On a Java crash it copies the shared
 * default report, adds the exception class, the type "JAVA" and the stack trace as an attachment,
 * and sends it synchronously. It then hands the crash to the handler that was installed before it.
 */
package com.netease.androidcrashhandler;

import android.content.Context;
import android.util.Log;

import com.netease.androidcrashhandler.init.InitProxy;
import com.netease.androidcrashhandler.so.SoHandleCore;

import java.io.File;

public class AndroidCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final AndroidCrashHandler sAndroidCrashHandler = new AndroidCrashHandler();
    private final MyNetworkUtils mNetworkUtils = new MyNetworkUtils();
    private Context mContext = null;
    private Thread.UncaughtExceptionHandler mDefaultHandler = null;

    public static AndroidCrashHandler getInstance() {
        return sAndroidCrashHandler;
    }

    public MyNetworkUtils getNetworkUtils() {
        return mNetworkUtils;
    }

    /**
     * 启动崩溃捕获，每个进程只启动一次（再次调用直接返回）
     */
    public synchronized void startCrashHandle(Context context) {
        // mContext doubles as the started flag, and synchronized keeps two concurrent calls from
        // both installing.
        if (mContext != null) {
            return;
        }
        mContext = context.getApplicationContext();
        // 上报地址是设置：字符串资源 crashhunter_upload_url
        mNetworkUtils.mUploadUrl = mContext.getString(mContext.getResources().getIdentifier("crashhunter_upload_url", "string", mContext.getPackageName()));
        InitProxy.sUploadFilePath = new File(mContext.getFilesDir(), "crashhunter").getAbsolutePath();
        SoHandleCore.getInstance().init(mContext);
        SoHandleCore.getInstance().start();
        // 帧率与主线程堆栈采样；Choreographer 需要在主线程调用
        StackTraceManager.getInstance().init(mContext);
        // The earlier handler is kept so the usual crash behaviour still runs after the report is
        // sent.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Crash fields go on a copy, so they never reach the shared default that later reports
        // start from.
        MyPostEntity entity = new MyPostEntity(mNetworkUtils.getDefaultPostEntity());
        entity.setParam("identify", ex.getClass().getName());
        entity.setParam("error_type", "JAVA");
        entity.setFile(Log.getStackTraceString(ex), ex.getClass().getName() + ".java", "text/plain");
        // 进程即将退出，所以同步发送
        mNetworkUtils.send(entity);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }
}
