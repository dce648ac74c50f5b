/*
 * Scrolls the host's scroll view vertically by a fixed offset when run; for example, 120 scrolls
 * 120 pixels down.
 */
package com.netease.eplay;

class ScrollRunnable implements Runnable {
	ScrollRunnable(MyInfoEditView host, int scrollOffset) {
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
