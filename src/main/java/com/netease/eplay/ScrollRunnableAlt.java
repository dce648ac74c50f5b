package com.netease.eplay;

/**
 * Same vertical scroll as ScrollRunnable, by a fixed offset on the host's scroll view.
 */
class ScrollRunnableAlt implements Runnable {
	ScrollRunnableAlt(MyInfoEditView host, int scrollOffset) {
		this.host = host;
		this.scrollOffset = scrollOffset;
	}
	
	@Override
	public void run() {
		host.scrollView.scrollBy(0, scrollOffset);
	}
	
	final MyInfoEditView host;
	final int scrollOffset;
}
