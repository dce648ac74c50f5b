package com.netease.eplay;

import android.view.View;

class RefinedPostListRetryClickListener implements View.OnClickListener {
    final PostListView2 owner;

    RefinedPostListRetryClickListener(PostListView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.sendMessage(new LoadingStart());
        // Re-requests pageIndex, which onLoadResult has already stepped back after the failure.
        this.owner.sendMessage(new RequestPosts(this.owner.pageIndex));
    }
}
