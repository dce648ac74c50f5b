/*
 * Retry after a failed load: requests the refined count again and the list page at the current
 * index. The failure handler has already stepped that index back.
 */
package com.netease.eplay;

import android.view.View;

class RefinedPostListRetryClickListener implements View.OnClickListener {
    final RefinedPostListView owner;

    RefinedPostListRetryClickListener(RefinedPostListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.sendMessage(new RefinedPostCountRequest());
        this.owner.sendMessage(new RefinedPostListRequest(this.owner.pageIndex));
    }
}
