package com.netease.eplay;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.view.OnLikeSuccessListener;

/**
 * Adds the like to the view's current post once it succeeds (each page of replies brings a new
 * post object while the row keeps this listener), so later binds show it.
 */
class PostDetailLikeListener implements OnLikeSuccessListener {

    final PostContentAdapter adapter;
    final PostContent content;

    PostDetailLikeListener(PostContentAdapter adapter, PostContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onLikeSuccess() {
        adapter.host.post.likeCount += 1;
    }
}
