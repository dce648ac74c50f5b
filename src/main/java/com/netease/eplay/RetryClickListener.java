package com.netease.eplay;

import android.view.View;

/**
 * Change the loading failed view to loading view while retry on click
 */
class RetryClickListener implements View.OnClickListener
{
	final BaseContentView contentView;
	final View.OnClickListener listener;
	
	RetryClickListener(BaseContentView contentView, View.OnClickListener listener)
	{
		this.contentView = contentView;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v)
	{
		// Show the loading view first, then run the retry listener after 500 milliseconds
		if (contentView.isLoadFailed)
		{
			// showLoadingView clears isLoadFailed, so more taps during the 500 ms wait do not
			// queue another retry.
			contentView.showLoadingView();
			contentView.postDelayed(new RetryClickRunnable(this, v), 500);
		}
	}
}
