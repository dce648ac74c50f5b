/*
 * Copies the post shown in a closed detail view back into the top-banner entry whose click opened
 * it.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;

class TopBannerCloseCallback implements ViewCloseCallback {
    final TopBannerItemClickListener parent;
    final PostContent content;

    TopBannerCloseCallback(TopBannerItemClickListener parent, PostContent content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void onViewClosed(View v) {
        if (v instanceof PostDetailView) {
            PostContent postContent = ((PostDetailView) v).getPostContent();
            // A null post from the detail view leaves the banner entry unchanged; otherwise the
            // entry is updated in place.
            if (postContent != null)
                this.content.copyFrom((Content) postContent);
        }
    }
}
