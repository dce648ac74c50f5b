package com.netease.eplay;

/**
 * Same vertical scroll as ScrollRunnable, by a fixed offset on the host's scroll view.
 */
class ScrollRunnableAlt implements Runnable {
	ScrollRunnableAlt(UserInfoView2 host, int scrollOffset) {
		this.host = host;
		this.scrollOffset = scrollOffset;
	}
	
	@Override
	public void run() {
		host.scrollView.scrollBy(0, scrollOffset);
	}
	
	final UserInfoView2 host;
	final int scrollOffset;
}
