/*
 * Plain field holder for one reply item row, with a reply count view and a single content text,
 * plus its position and content key; it has no behaviour.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;

class ReplyItemHolder {
  final PostContentAdapter owner;
  ImageView avatarImage, extraIcon;
  TextView nameText, timeText, contentText;
  ReplyView replyView;
  LikeView likeView;
  int position;
  LinearLayout imagesLayout;
  String contentKey;

  ReplyItemHolder(PostContentAdapter owner) {
    this.owner = owner;
  }
}
