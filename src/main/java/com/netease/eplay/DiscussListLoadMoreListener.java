/*
 * Advances the shared page counter and requests that page; DiscussListView moves the counter back
 * when the page comes back empty or fails.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class DiscussListLoadMoreListener implements OnLoadMoreListener {

	final DiscussListView outer;

	DiscussListLoadMoreListener(DiscussListView outer) {
		this.outer = outer;
	}

	@Override
	public void onLoadMore() {
		outer.page++;
		DiscussRequest request = new DiscussRequest(outer.userId, outer.page);
		outer.sendMessage(request);
	}

}
