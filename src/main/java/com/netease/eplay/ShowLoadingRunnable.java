/*
 * Delayed task from showLoadingDelayed that adds the loading view only if loading is still
 * flagged, and records when it appeared.
 */
package com.netease.eplay;

import android.util.Log;

class ShowLoadingRunnable implements Runnable
{
	final BaseContentView contentView;
	
	ShowLoadingRunnable(BaseContentView contentView)
	{
		this.contentView = contentView;
	}
	
	@Override
	public void run()
	{
		// If hideStateViews ran during the delay while the view was not yet added, it cleared
		// isLoading, so nothing shows.
		if (contentView.isLoading)
		{
			ErrorLogger.log(Log.INFO, "Add loading view");
			// The time is stored so hideStateViews can keep the view up for at least 1200 ms.
			contentView.loadingShownTime = System.currentTimeMillis();
			contentView.addView(contentView.loadingView);
		}
	}
}
