/*
 * Adds one to the like count stored on the post object when a like succeeds. The count is kept on
 * the shared PostContent rather than on the view.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.view.OnLikeSuccessListener;

class PostListLikeListener implements OnLikeSuccessListener {
    final PostTypeAdapter owner;
    final PostContent content;

    PostListLikeListener(PostTypeAdapter owner,
                         PostContent content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void onLikeSuccess() {
        this.content.likeCount++;
    }
}
