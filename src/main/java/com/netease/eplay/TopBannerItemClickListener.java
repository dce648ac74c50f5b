/*
 * Opens the tapped top-banner post in the community window, with a callback that copies edits back
 * into that list entry.
 */
package com.netease.eplay;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.netease.eplay.content.PostContent;

class TopBannerItemClickListener implements OnItemClickListener {
    final HomePageView homePage;

    TopBannerItemClickListener(HomePageView homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the current list size are ignored; failures while opening the post are
        // logged, not thrown.
        if (position < homePage.topPosts.size()) {
            try {
                final PostContent content = (PostContent) homePage.topPosts.get(position);
                CommunityWindow.openPost(content.id, new TopBannerCloseCallback(this, content));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }
}
