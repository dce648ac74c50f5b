/*
 * Retry for a failed home post-list load: it resends PostListRequest with update time 0 instead of
 * the cached time.
 */
package com.netease.eplay;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {
    final HomePageView homePage;

    HomeRetryClickListener(HomePageView homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onClick(View v) {
        homePage.sendMessage(new PostListRequest(0L));
    }
}
