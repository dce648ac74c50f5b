/*
 * Asks for the next page of replies to the loaded post when the list wants more, using the owning
 * view's current page number.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class GlobalPostLoadMoreListener implements OnLoadMoreListener {

	final GlobalPostView owner;

	GlobalPostLoadMoreListener(GlobalPostView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.sendMessage(new LoadRepliesRequest(owner.postContent.id, owner.pageNo).global());
	}

}
