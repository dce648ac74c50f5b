/*
 * Stand-in for the NG voice SDK's logger.
 */
package com.netease.unisdk.ngvoice.log;

import android.util.Log;

public class NgLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
