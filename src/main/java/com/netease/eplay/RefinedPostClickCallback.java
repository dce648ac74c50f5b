/*
 * Runs when the view opened from a refined post row closes. If that view is a PostDetailView
 * holding post content, the content is copied into the list's own PostContent, so the row shows
 * the detail view's state.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.PostContent;

class RefinedPostClickCallback implements ViewCloseCallback {
    final RefinedPostListItemClickListener owner;
    final PostContent content;

    RefinedPostClickCallback(RefinedPostListItemClickListener owner,
                    PostContent content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void onViewClosed(View view) {
        if (view instanceof PostDetailView) {
            PostContent pc = ((PostDetailView) view).getPostContent();
            if (pc != null) {
                this.content.copyFrom(pc);
            }
        }
    }
}
