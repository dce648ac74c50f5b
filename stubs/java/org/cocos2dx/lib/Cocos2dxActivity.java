/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is not part of this project).
 * Only what the project calls: an Activity whose runOnGLThread queues work for the engine's thread,
 * here the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }
}
