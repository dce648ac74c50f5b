package com.netease.eplay;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.view.OnLikeSuccessListener;

/**
 * Adds one to the like count stored on the post object when a like succeeds. A row bound later
 * from that object shows the new count.
 */
class RefinedPostListLikeListener implements OnLikeSuccessListener {
    final RefinedPostListAdapter owner;
    final PostContent content;

    RefinedPostListLikeListener(RefinedPostListAdapter owner, PostContent content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void onLikeSuccess() {
        this.content.likeCount++;
    }
}
