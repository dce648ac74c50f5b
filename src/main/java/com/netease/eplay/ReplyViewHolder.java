/*
 * Caches the child views of one reply row so rebinding needs no findViewById. Its
 * horizontalPadding also counts the avatar's width and margins, and boundId lets the adapter skip
 * rebinding the same reply.
 */
package com.netease.eplay;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.GameInfoView;
import com.netease.eplay.view.LikeView;

class ReplyViewHolder {
  ImageView     userPhoto;
  TextView      userName;
  LikeView      likeView;
  TextView      replyIndex;
  TextView      releaseTime;
  TextView      replyToFloor;
  TextView      contentText;
  LinearLayout  imagesLayout;
  GameInfoView  gameInfoView;
  ImageView     avatarFrame;
  int           horizontalPadding;

  String        boundId;

  final BaseAdapter owner;

  ReplyViewHolder(BaseAdapter owner) {
    this.owner = owner;
  }
}
