/*
 * Copies the post shown in a closed detail view back into the bottom-banner entry whose click
 * opened it.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;

class BottomBannerCloseCallback implements ViewCloseCallback {
    final BottomBannerItemClickListener parent;
    final PostContent content;

    BottomBannerCloseCallback(BottomBannerItemClickListener parent, PostContent content) {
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
