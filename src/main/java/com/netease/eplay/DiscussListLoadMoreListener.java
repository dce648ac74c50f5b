package com.netease.eplay;

import com.netease.eplay.view.LoadMoreListenerView;

class DiscussListLoadMoreListener implements LoadMoreListenerView {

	final DiscussListView outer;

	DiscussListLoadMoreListener(DiscussListView outer) {
		this.outer = outer;
	}

	@Override
	public void onLoadMore() {
		// `page` is advanced before sending. An empty or failed response rolls it back.
		outer.page++;
		DiscussRequest request = new DiscussRequest(outer.type, outer.page);
		outer.sendMessage(request);
	}

}
