package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class RefinedPostListLoadMoreListener implements OnLoadMoreListener {
    final RefinedPostListView owner;

    RefinedPostListLoadMoreListener(RefinedPostListView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request. The list steps it back if that page fails
        // or comes back empty.
        this.owner.pageIndex++;
        RefinedPostListRequest request = new RefinedPostListRequest(this.owner.pageIndex);
        this.owner.sendMessage(request);
    }
}
