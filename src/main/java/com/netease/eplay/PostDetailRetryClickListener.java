/*
 * Retry button for the full load-failure screen: resends the replies request for the stored post
 * id and the current page, which the failure left unchanged.
 */
package com.netease.eplay;

import android.view.View;

class PostDetailRetryClickListener implements android.view.View.OnClickListener {
    final PostDetailView detailView;

    PostDetailRetryClickListener(PostDetailView detailView) {
        super();
        this.detailView = detailView;
    }

    public void onClick(View view)
    {
        detailView.sendMessage(new LoadRepliesRequest(detailView.postId, detailView.page));
    }
}
