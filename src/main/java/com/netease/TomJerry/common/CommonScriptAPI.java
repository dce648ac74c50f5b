/*
 * Static helpers that answer simple device and app queries: uptime in whole seconds, the package
 * name and version, and the external storage root, plus one that launches UpdateActivity. The
 * package queries and the update launch take their Context from AppActivity.getContext(), so that
 * context must be set before they are called.
 */
package com.netease.TomJerry.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import org.cocos2dx.lua.AppActivity;

public class CommonScriptAPI {

    /**
     * Converts milliseconds since boot, deep sleep included, to whole seconds by integer division;
     * for example, 3,725,400 ms gives 3725.
     */
    public static int getSystemUptime() {
        return (int) (SystemClock.elapsedRealtime()/1000);
    }
    public static String getPackageName(){
        Context context = AppActivity.getContext();
        return context.getPackageName();
    }

    public static String getVersionName(){
        Context context = AppActivity.getContext();
        // Stays empty if the package lookup throws NameNotFoundException, so callers get "" rather
        // than an exception.
        String version_name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            version_name = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TJERR", e.getMessage());
        }
        return version_name;
    }

    public static int getVersionCode(){
        Context context = AppActivity.getContext();
        // -1 is returned when the lookup fails.
        int version_code = -1;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            version_code = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TJERR", e.getMessage());
        }
        return version_code;
    }

    public static void doAppUpdate(boolean isDebug, String msg, String url, String md5, String name, int callback) {
        Context context = AppActivity.getContext();
        // Each argument is stored as an extra under its own parameter name; the callback int is
        // only passed along, and nothing is returned to the caller.
        Intent intent = new Intent();
        intent.setClass(context, UpdateActivity.class);
        intent.putExtra("isDebug", isDebug);
        intent.putExtra("msg", msg);
        intent.putExtra("url", url);
        intent.putExtra("md5", md5);
        intent.putExtra("name", name);
        intent.putExtra("callback", callback);
        context.startActivity(intent);
    }
    public static String getStorageRoot(){
        // An empty string means external storage was not in the MEDIA_MOUNTED state.
        String sdDir = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();//获取根目录
        }
        return sdDir;
    }
}
