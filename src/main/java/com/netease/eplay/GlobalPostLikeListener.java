/*
 * Increments the bound post's likeCount when a like succeeds, so later reads of that content
 * object see the new total.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.view.OnLikeSuccessListener;

class GlobalPostLikeListener implements OnLikeSuccessListener {

  final GlobalPostContentAdapter owner;
  final GlobalPostContent content;

  GlobalPostLikeListener(GlobalPostContentAdapter owner, GlobalPostContent content) {
    this.owner = owner;
    this.content = content;
  }

  @Override
  public void onLikeSuccess() {
    content.likeCount++;
  }
}
