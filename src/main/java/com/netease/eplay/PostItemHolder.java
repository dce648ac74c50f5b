/*
 * Per-row view cache for a post row of the post-type adapter: avatar, frame icon, name, time,
 * reply, like and read counters, content text, picture slots and strip, and the key of the post
 * last bound into the row.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class PostItemHolder {
    final PostTypeAdapter owner;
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

    PostItemHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
