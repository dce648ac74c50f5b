/*
 * Samples the main thread's call stack every 45 ms on a background thread and keeps the latest
 * sample as text, and can also log every live thread's stack on demand. A single shared instance
 * comes from getInstance. init must run first: it stores the Context that sampling needs to find
 * the main thread, starts the sampler, and posts a Choreographer frame callback.
 * freshMainThreadStackTraces flips a flag and notifies on a shared lock object.
 */
package com.netease.androidcrashhandler;

import android.content.Context;
import android.util.Log;
import android.view.Choreographer;

import java.util.Map;

public class StackTraceManager {

	private static final String TAG = "StackTraceManager";
    /**
     * Created lazily by getInstance on its first call and reused afterwards.
     */
    private static StackTraceManager sStackTraceManager = null;
    public Context mContext = null;
	/**
	 * Each frame is written as four spaces, then Class.method(File:line), then a newline. Null
	 * until the sampler first matches the main thread.
	 */
	private String mMainThreadStackTraces = null;//主线程当前堆栈打印。换行是\n
	
	private StackTraceManager() {
	}

	public static StackTraceManager getInstance() {
		if (sStackTraceManager == null) {
			sStackTraceManager = new StackTraceManager();
		}
		return sStackTraceManager;
	}

    private Thread mThread = null;
    /**
     * Flipped on every freshMainThreadStackTraces call; volatile so other threads see the new
     * value.
     */
    private volatile boolean mThreadLock = true;

    /**
     * Monitor that freshMainThreadStackTraces notifies on.
     */
    Object mLock = new Object();

	/**
	 * Calling init again starts another sampler thread and posts another frame callback.
	 */
	public void init(Context context) {
        // 设置app context
        mContext = context;
		start();
		Choreographer.getInstance().postFrameCallback(new FPSFrameCallback(System.nanoTime()));
	}

	/**
	 * 获取所有堆栈
	 */
    public void getAllStackTraces() {
        // Takes one snapshot of all live threads; each thread gets begin and end log lines around
        // its frames.
        Map<Thread, StackTraceElement[]> threadMap = Thread.getAllStackTraces();
        Log.i("crashdbg", TAG + " [getAllStackTraces] all start==============================================");
        for(Map.Entry<Thread, StackTraceElement[]> entry : threadMap.entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stackElement = entry.getValue();
            Log.e("crashdbg", TAG + " [getAllStackTraces] name:" + thread.getName() + " id:" + thread.getId() + " thread:" + thread.getPriority() + " begin==========");
            for(int i=0;i<stackElement.length;i++) {
                // For example, a frame logs as "    com.a.Foo.bar(Foo.java:12)"; a missing file
                // name appears as "null".
                String stackTrace = (new StringBuilder()).append("    ")
                        .append(stackElement[i].getClassName()+".")
                        .append(stackElement[i].getMethodName()+"(")
                        .append(stackElement[i].getFileName()+":")
                        .append(stackElement[i].getLineNumber()+")").toString();

                Log.e("crashdbg", TAG + " [getAllStackTraces] " + stackTrace);
            }
            Log.e("crashdbg", TAG + " [getAllStackTraces] name:" + thread.getName() + " id:" + thread.getId() + " thread:" + thread.getPriority() + " end==========");
        }
        Log.e("crashdbg", TAG + " [getAllStackTraces] all end==============================================");
    }

	
	/**
	 * 获取主线程堆栈
	 */
	public void getMainThreadStackTraces() {
		Map<Thread, StackTraceElement[]> threadMap = Thread.getAllStackTraces();
		Log.i("crashdbg", TAG + " [getMainThreadStackTraces] all start==============================================");
        // The main thread is found through the context's main Looper, so mContext must not be null
        // here.
        long mainId = mContext.getMainLooper().getThread().getId();
		for(Map.Entry<Thread, StackTraceElement[]> entry : threadMap.entrySet()) {
			Thread thread = entry.getKey();
			Log.e("crashdbg", TAG + " [getMainThreadStackTraces] thread.getId():" + thread.getId() + ", mainId:" + mainId);
			if (thread.getId() == mainId) {
				StackTraceElement[] stackElement = entry.getValue();
				Log.e("crashdbg", TAG + " [getMainThreadStackTraces] name:" + thread.getName() + " id:" + thread.getId() + " thread:" + thread.getPriority() + " begin==========");
				StringBuilder stackTracesBuffer = new StringBuilder();
				for(int i=0;i<stackElement.length;i++) {
					String stackTrace = (new StringBuilder()).append("    ")
							.append(stackElement[i].getClassName()+".")
							.append(stackElement[i].getMethodName()+"(")
							.append(stackElement[i].getFileName()+":")
							.append(stackElement[i].getLineNumber()+")").toString();
								
					stackTracesBuffer.append(stackTrace + "\n");
				}
				// Overwritten on every sample, so only the most recent stack is kept.
				mMainThreadStackTraces = stackTracesBuffer.toString();
				Log.e("crashdbg", TAG + " [getMainThreadStackTraces] mMainThreadStackTraces=" + mMainThreadStackTraces);
				Log.e("crashdbg", TAG + " [getMainThreadStackTraces] mMainThreadStackTraces name:" + thread.getName() + " id:" + thread.getId() + " thread:" + thread.getPriority() + " end==========");
				// Thread ids are unique, so the search stops at the first match.
				break;
			}
		}
		Log.e("crashdbg", TAG + " [getMainThreadStackTraces] all end==============================================");
	}

	public synchronized void freshMainThreadStackTraces() {
        synchronized (mLock){
            Log.e("crashdbg",TAG + " [freshMainThreadStackTraces] start");
            // Each call inverts the flag, so two calls restore its earlier value.
            mThreadLock = !mThreadLock;
            Log.e("crashdbg",TAG + " [freshMainThreadStackTraces] mThreadLock=" + mThreadLock );
            Log.e("crashdbg",TAG + " [freshMainThreadStackTraces] call notify");
            // notify() must be called while holding mLock's monitor, and it wakes at most one
            // waiter.
            mLock.notify();
        }
	}

	/**
	 * 启动一个线程，间隔45ms去主线程获取一次堆栈
	 */
	public void start() {
    	// Sampler loop: sleep 45 ms, then resample the main thread. An interrupt is only printed
    	// and the loop continues, so this thread never stops on its own.
    	mThread = new Thread(new Runnable() {
    		@Override
			public void run() {
		        while (true) {
		            try {
		                Thread.sleep(45);
						getMainThreadStackTraces();
		            } catch (InterruptedException e) {
		                e.printStackTrace();
		            }
		        }
	        }
	    });
		mThread.start();
	}
}
