package com.netease.eplay;

import com.netease.eplay.view.LoadMoreListenerView;

class RefinedPostListLoadMoreListener implements LoadMoreListenerView {
    final PostListView2 owner;

    RefinedPostListLoadMoreListener(PostListView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request. The list steps it back if that page fails
        // or comes back empty.
        this.owner.pageIndex++;
        RequestPosts request = new RequestPosts(this.owner.pageIndex);
        this.owner.sendMessage(request);
    }
}
