package com.netease.eplay;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {
    final PostListView2 owner;

    EmptyRetryClickListener(PostListView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.sendMessage(new RefinedPostCountRequest());
        // Re-requests pageIndex, which onLoadResult has already stepped back after the failure.
        this.owner.sendMessage(new RefinedPostListRequest(this.owner.pageIndex));
    }
}
