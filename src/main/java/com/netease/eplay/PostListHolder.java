/*
 * Per-row view cache for a post row of the refined list adapter. The adapter compares contentKey
 * with the post it is about to bind and skips rebinding on a match. imageViews and imagesLayout
 * are set only for rows inflated with the picture layout.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class PostListHolder {
    final RefinedPostListAdapter owner;
    ImageView avatarImage;
    ImageView extraIcon;
    TextView nameText;
    TextView timeText;
    ReplyView replyCountView;
    LikeView likeView;
    ReadView readView;
    TextView contentText;
    SquareImageView[] imageViews;
    LinearLayout imagesLayout;
    String contentKey;

    PostListHolder(RefinedPostListAdapter owner) {
        this.owner = owner;
    }
}
