package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class LoadMoreListener3 implements OnLoadMoreListener {
    final PostDetailView detailView;

    LoadMoreListener3(PostDetailView postdetailview) {
        super();
        detailView = postdetailview;
    }

    public void onLoadMore()
    {
        // Reads post.id, so the post must already be loaded.
        detailView.sendMessage(new LoadRepliesRequest(detailView.post.id, detailView.page));
    }
}
