/*
 * Increments the bound reply's likeCount by one when its like succeeds, so later reads of that
 * content object see the new total.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalReplyContent;
import com.netease.eplay.view.OnLikeSuccessListener;

class GlobalPostReplyLikeListener implements OnLikeSuccessListener {

  final GlobalPostContentAdapter owner;
  final GlobalReplyContent content;

  GlobalPostReplyLikeListener(GlobalPostContentAdapter owner, GlobalReplyContent content) {
    this.owner = owner;
    this.content = content;
  }

  @Override
  public void onLikeSuccess() {
    content.likeCount++;
  }
}
