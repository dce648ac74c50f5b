/*
 * Caches the child views of one post row so rebinding needs no findViewById. It also keeps the
 * padding taken from the image width and boundId, the post key the adapter compares to skip
 * rebinding the same item.
 */
package com.netease.eplay;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.GameInfoView;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;

class PostViewHolder {
  ImageView    userPhoto;
  TextView     userName;
  TextView     passTime;
  ReplyView    replyView;
  LikeView     likeView;
  TextView     contentText;
  LinearLayout imagesLayout;
  GameInfoView gameInfoView;
  ImageView    avatarFrame;
  int          horizontalPadding;

  String       boundId;

  final BaseAdapter owner;

  PostViewHolder(BaseAdapter owner) {
    this.owner = owner;
  }
}
