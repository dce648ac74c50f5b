package com.netease.eplay;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

/**
 * Turns a server error code into the message to show: a known code with its text, any other by
 * code alone.
 */
public class ErrorDispatcher {
    /** The post (or reply) is gone. */
    public static final int POST_NOT_EXIST = 27;

    private static final ErrorDispatcher instance = new ErrorDispatcher();

    public static ErrorDispatcher getInstance() {
        return instance;
    }

    public void dispatch(int code, ErrorCallback callback) {
        if (code == POST_NOT_EXIST) {
            callback.onError(code, AppUtils.getContext().getString(StringResources.etoast_post_not_exist));
        } else {
            callback.onError(code);
        }
    }
}
