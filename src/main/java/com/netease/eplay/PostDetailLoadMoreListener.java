/*
 * Turns the list's load-more event into one replies request, built from the loaded post's id and
 * the view's current page.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class PostDetailLoadMoreListener implements OnLoadMoreListener {
    final PostDetailView detailView;

    PostDetailLoadMoreListener(PostDetailView detailView) {
        super();
        this.detailView = detailView;
    }

    /**
     * The page is read at call time, so each load requests whatever page the view currently holds.
     */
    public void onLoadMore()
    {
        // Reads post.id, so the post must already be loaded.
        detailView.sendMessage(new LoadRepliesRequest(detailView.post.id, detailView.page));
    }
}
