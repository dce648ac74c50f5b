/*
 * Shows like errors to the user as a styled toast in the LikeView's context.
 */
package com.netease.eplay.view;

import android.widget.Toast;

import com.netease.eplay.ErrorCallback;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

/**
 * 点赞失败的提示
 */
class LikeErrorCallback implements ErrorCallback {

    private final LikeView view;

    LikeErrorCallback(LikeView view) {
        this.view = view;
    }

    @Override
    public void onError(int code, String message) {
        Toaster.make(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code) {
        // Without a server message, the text becomes the unknown-error string, then ": ", then the
        // code; for example, code 5 ends in ": 5".
        onError(code, AppUtils.getString(StringResources.etoast_unknown_error) + ": " + code);
    }
}
