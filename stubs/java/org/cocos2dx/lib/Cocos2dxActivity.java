/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is not part of this project).
 * Only what the project calls: an Activity that loads the engine's native library (the stand-in
 * built from stubs/native) as the engine does, and whose runOnGLThread queues work for the engine's
 * thread, here the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            System.loadLibrary("cocos2dlua");
        } catch (UnsatisfiedLinkError e) {
            // Already loaded by another Robolectric sandbox's class loader in this JVM.
            Log.w("Cocos2dxActivity", e.getMessage());
        }
    }

    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }
}
