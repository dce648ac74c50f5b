/*
 * Static wrapper around the AndroidCrashHandler singleton. Startup and the field setters write
 * report fields into the shared default post entity of its network utils, and the post methods
 * send one-off reports built from that entity. Setters may run before or after startup, since they
 * only change the default entity. Both post methods refuse to send until startCrashHandle has
 * finished and set the initialized flag.
 */
package com.netease.androidcrashhandler;

import android.content.Context;

public class CrashHunterAdapter {
    /**
     * Set only at the end of startCrashHandle, after ach.startCrashHandle returns, and never
     * reset.
     */
    private static boolean _initialized = false;

    /**
     * 初始化
     *
     * @param ctx             上下文
     * @param project         项目名字 / "TJ"
     * @param pack_version    包版本号 / "1"
     * @param appkey 应用key
     */
    public static void startCrashHandle(Context ctx, String project, String pack_version, String appkey) {
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity defaultEntity = networkUtils.getDefaultPostEntity();
        // The same pack_version value fills both engine_version and res_version, so "1" gives "1"
        // for each.
        defaultEntity.setParam("project", project);
        defaultEntity.setParam("appkey", appkey);
        defaultEntity.setParam("engine_version", pack_version);
        defaultEntity.setParam("res_version", pack_version);
        ach.startCrashHandle(ctx);
        _initialized = true;
    }

    /**
     * 设置服务器信息
     *
     * @param server "TJ - test"
     */
    public static void setServerInfo(String server) {
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity defaultEntity = networkUtils.getDefaultPostEntity();
        defaultEntity.setParam("server_name", server);
    }

    /**
     * 设置用户UID
     *
     * @param uid 用户ID
     */
    public static void setUserUid(String uid) {
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity defaultEntity = networkUtils.getDefaultPostEntity();
        defaultEntity.setParam("uid", uid);
    }

    /**
     * 设置用户名
     *
     * @param username 用户名
     */
    public static void setUserName(String username) {
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity defaultEntity = networkUtils.getDefaultPostEntity();
        defaultEntity.setParam("username", username);
    }

    /**
     * 设置客户端版本号
     *
     * @param version 版本号 / "1"
     */
    public static void setClientVersion(String version) {
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity defaultEntity = networkUtils.getDefaultPostEntity();
        defaultEntity.setParam("client_v", version);
    }

    /**
     * 向服务器发送脚本错误
     *
     * @param identify 发送的标志服务器根据这个来进行分组 / "1"
     * @param content  上传的内容 / "print(66666)"
     * @return 执行成功返回真
     */
    public static boolean postScriptError(String identify, String content) {
        if (!_initialized){
            return false;
        }

        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        // Per-report fields are set on a new entity created from the default one rather than on
        // the default entity.
        MyPostEntity entity = new MyPostEntity(networkUtils.getDefaultPostEntity());
        entity.setParam("identify",identify);
        // The content is attached as a plain-text file named from identify, so identify "1" gives
        // "1.script". A true result means only that the report was handed to postScriptError.
        entity.setFile(content,identify + ".script", "text/plain");
        networkUtils.postScriptError(entity);
        return true;
    }

    /**
     * 向服务器发送其他错误
     *
     * @param title 发送的标题服务器根据这个来进行分组 / "script"
     * @param msg   上传的错误内容 / "content"
     * @return 执行成功返回真
     */
    public static boolean postOtherError(String title, String msg) {
        if (!_initialized){
            return false;
        }
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity entity = new MyPostEntity(networkUtils.getDefaultPostEntity());
        entity.setParam("identify",title);
        // Unlike script errors, these reports carry error_type OTHER and a file named like
        // "script.other" for title "script", and they are sent through the general post method.
        entity.setParam("error_type","OTHER");
        entity.setFile(msg,title + ".other", "text/plain");
        networkUtils.post(entity);
        return true;
    }


}
