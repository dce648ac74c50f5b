package com.netease.eplay;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.view.OnLikeSuccessListener;

/**
 * Adds the like to the in-memory post once it succeeds, so later binds show it.
 */
class PostLikeListener implements OnLikeSuccessListener {

    final PostContentAdapter adapter;
    final PostContent content;

    PostLikeListener(PostContentAdapter adapter, PostContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onLikeSuccess() {
        content.likeCount += 1;
    }
}
