/*
 * Copies the post shown in a closed detail view back into the strip item's post, reached through
 * its click listener.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;

class TopPostStripCloseCallback implements ViewCloseCallback {
    final TopPostStripClickListener listener;

    TopPostStripCloseCallback(TopPostStripClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClosed(View v) {
        if (v instanceof PostDetailView) {
            PostContent postContent = ((PostDetailView) v).getPostContent();
            // A null post from the detail view leaves the strip item's post unchanged; otherwise
            // it is updated in place.
            if (postContent != null)
                this.listener.content.copyFrom((Content) postContent);
        }
    }
}
