/*
 * Choreographer frame callback that measures the gap between consecutive frame timestamps and logs
 * a warning when the gap spans three or more 60 Hz frame intervals. On each frame it re-registers
 * itself and refreshes the main-thread stack trace held by StackTraceManager.
 */
package com.netease.androidcrashhandler;

import android.util.Log;
import android.view.Choreographer;

public class FPSFrameCallback implements Choreographer.FrameCallback {
    private static final String TAG = "wuln";
    private long mFrameIntervalNanos;
    private long mLastFrameTimeNanos = 0;
    public FPSFrameCallback(long lastFrameTimeNanos) {
        this.mLastFrameTimeNanos = lastFrameTimeNanos;
        // 1,000,000,000 / 60 = 16,666,666 ns, one frame at 60 Hz.
        mFrameIntervalNanos = 1000000000L / 60;
        Log.i(TAG, "mLastFrameTimeNanos=" + mLastFrameTimeNanos + ", mFrameIntervalNanos=" + mFrameIntervalNanos);
    }

    @Override
    public void doFrame (long frameTimeNanos){
        // A zero last time yields a jitter of 0 rather than a gap measured from time zero.
        if (mLastFrameTimeNanos == 0) {
            mLastFrameTimeNanos = frameTimeNanos;
        }
        final long jitterNanos = frameTimeNanos - mLastFrameTimeNanos;
        Log.i(TAG, "frameTimeNanos=" + String.valueOf(frameTimeNanos) + ", mLastFrameTimeNanos=" + mLastFrameTimeNanos + ", jitterNanos=" + jitterNanos + ", mFrameIntervalNanos=" + mFrameIntervalNanos);
        if (jitterNanos >= mFrameIntervalNanos) {
            // Integer division counts whole intervals: a 50,000,000 ns gap gives 3 and triggers
            // the warning, while 40,000,000 ns gives 2.
            final long skippedFrames = jitterNanos / mFrameIntervalNanos;
            Log.i(TAG, "jitterNanos=" + jitterNanos + ", mFrameIntervalNanos=" + mFrameIntervalNanos + ", skippedFrames=" + skippedFrames);
            if (skippedFrames >= 3) {
                Log.i(TAG, "Skipped " + skippedFrames + " frames!  " + "The application may be doing too much work on its main thread.");
            }
        }
        mLastFrameTimeNanos = frameTimeNanos;
        // A posted Choreographer callback fires once, so it must be reposted to keep running every
        // frame.
        Choreographer.getInstance().postFrameCallback(this);
        //更新主线程主堆栈
        StackTraceManager.getInstance().freshMainThreadStackTraces();
    }
}
