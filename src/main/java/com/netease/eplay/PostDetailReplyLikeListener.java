/*
 * Adds one to the bound reply's own like count after a like succeeds; that object is the one
 * getItem took from the host's replies list.
 */
package com.netease.eplay;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.view.OnLikeSuccessListener;

class PostDetailReplyLikeListener implements OnLikeSuccessListener {

    final PostContentAdapter adapter;
    final ReplyContent content;

    PostDetailReplyLikeListener(PostContentAdapter adapter, ReplyContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onLikeSuccess() {
        content.likeCount += 1;
    }
}
