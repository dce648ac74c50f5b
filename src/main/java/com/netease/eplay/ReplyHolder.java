/*
 * Plain field holder for one reply row's views, its position and a content key; it keeps its
 * PostContentAdapter and has no behaviour.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;

class ReplyHolder {
  final PostContentAdapter owner;
  ImageView avatarImage, extraIcon;
  TextView nameText, timeText, replyText, readText, extraText;
  LikeView likeView;
  int position;
  LinearLayout imagesLayout;
  String contentKey;
  ReplyHolder(PostContentAdapter owner) {
    this.owner = owner;
  }
}
