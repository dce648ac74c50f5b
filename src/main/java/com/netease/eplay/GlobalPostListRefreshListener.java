/*
 * Pull-to-refresh resets to page 0 and requests the type's post count and first page; a page-0
 * reply replaces all cached posts.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnRefreshListener;

class GlobalPostListRefreshListener implements OnRefreshListener {
	final GlobalPostListView owner;

	GlobalPostListRefreshListener(GlobalPostListView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.page = 0;
		owner.sendMessage(new ThemeCountRequest(owner.typeId));
		owner.sendMessage(new PostListRequest(owner.typeId, 
				owner.page).global());
	}
}
