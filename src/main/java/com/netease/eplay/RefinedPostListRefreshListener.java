package com.netease.eplay;

import com.netease.eplay.view.OnRefreshListener;

class RefinedPostListRefreshListener implements OnRefreshListener {
    final PostListView2 owner;

    RefinedPostListRefreshListener(PostListView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes the response replace the list instead of appending to it.
        this.owner.pageIndex = 0;
        RequestPosts request = new RequestPosts(this.owner.pageIndex);
        this.owner.sendMessage(request);
    }
}
