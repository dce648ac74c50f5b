/*
 * On pull-to-refresh, resets to page 0 and requests it. The list treats a page-0 reply as a reload
 * and clears its posts before adding the new ones.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnRefreshListener;

class RefinedPostListRefreshListener implements OnRefreshListener {
    final RefinedPostListView owner;

    RefinedPostListRefreshListener(RefinedPostListView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        this.owner.pageIndex = 0;
        RefinedPostListRequest request = new RefinedPostListRequest(this.owner.pageIndex);
        this.owner.sendMessage(request);
    }
}
