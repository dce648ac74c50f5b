/*
 * Runs the caller's retry listener with the clicked view after RetryClickListener has shown the
 * loading view and waited 500 ms.
 */
package com.netease.eplay;

import android.view.View;

class RetryClickRunnable implements Runnable
{
	final RetryClickListener retryListener;
	final View view;
	
	RetryClickRunnable(RetryClickListener retryListener, View view)
	{
		this.retryListener = retryListener;
		this.view = view;
	}
	
	@Override
	public void run()
	{
		retryListener.listener.onClick(view);
	}
}
