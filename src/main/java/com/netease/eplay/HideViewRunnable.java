/*
 * Delayed task that clears the community window's top view, but only if the same view is still on
 * top.
 */
package com.netease.eplay;

import android.view.View;

class HideViewRunnable implements Runnable
{
	final BaseContentView contentView;
	final View view;
	
	HideViewRunnable(BaseContentView contentView, View view)
	{
		this.contentView = contentView;
		this.view = view;
	}
	
	@Override
	public void run()
	{
		// The reference check skips the clear when another view took the top during the delay.
		if (view == CommunityWindow.getTopView())
		{
			CommunityWindow.clearTopView();
		}
	}
}
