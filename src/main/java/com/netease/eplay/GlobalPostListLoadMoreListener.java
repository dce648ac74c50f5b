/*
 * Requests the next page of global posts for the current type; GlobalPostListView decrements page
 * again if that load fails or returns nothing.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class GlobalPostListLoadMoreListener implements
		OnLoadMoreListener {
	final GlobalPostListView owner;

	GlobalPostListLoadMoreListener(GlobalPostListView owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		++owner.page;
		owner.sendMessage(new PostListRequest(owner.typeId, 
				owner.page).global());
	}
}
