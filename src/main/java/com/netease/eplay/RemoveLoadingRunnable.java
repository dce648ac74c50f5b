/*
 * Delayed task from hideStateViews that removes the loading view and resets its flag and timestamp
 * once the minimum display time is over.
 */
package com.netease.eplay;

import android.util.Log;

class RemoveLoadingRunnable implements Runnable
{
	final BaseContentView contentView;
	
	RemoveLoadingRunnable(BaseContentView contentView)
	{
		this.contentView = contentView;
	}
	
	@Override
	public void run()
	{
		ErrorLogger.log(Log.INFO, "Remove loading view");
		contentView.removeView(contentView.loadingView);
		contentView.isLoading = false;
		contentView.loadingShownTime = 0;
	}
}
