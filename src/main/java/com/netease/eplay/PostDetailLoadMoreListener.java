package com.netease.eplay;

import com.netease.eplay.view.LoadMoreListenerView;

class PostDetailLoadMoreListener implements LoadMoreListenerView {
    final PostDetailView detailView;

    PostDetailLoadMoreListener(PostDetailView postdetailview) {
        super();
        detailView = postdetailview;
    }

    public void onLoadMore()
    {
        // Reads post.id, so the post must already be loaded.
        detailView.sendMessage(new LoadRepliesRequest(detailView.post.id, detailView.page));
    }
}
