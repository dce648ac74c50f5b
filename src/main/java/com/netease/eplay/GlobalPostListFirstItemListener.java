/*
 * Switches the title between global mode while the list's first row is showing and type mode once
 * it scrolls away, then refreshes the title.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnFirstItemShowingListener;

class GlobalPostListFirstItemListener implements
		OnFirstItemShowingListener {
	final GlobalPostListView owner;

	GlobalPostListFirstItemListener(GlobalPostListView owner) {
		this.owner = owner;
	}

	@Override
	public void onFirstItemShown() {
		owner.isGlobalMode = true;
		owner.updateTitle();
	}

	@Override
	public void onFirstItemHidden() {
		owner.isGlobalMode = false;
		owner.updateTitle();
	}
}
