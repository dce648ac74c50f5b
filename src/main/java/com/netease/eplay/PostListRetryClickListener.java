/*
 * Retry handler for the post list: it sends a page request for the current type and page, then a
 * count request for that type.
 */
package com.netease.eplay;

import android.view.View;

class PostListRetryClickListener implements View.OnClickListener {
  final PostListView owner;
  PostListRetryClickListener(PostListView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // Retries the current page and the count.
    owner.sendMessage(new PostListRequest(owner.typeId, owner.page));
    owner.sendMessage(new PostCountRequest(owner.typeId));
  }
}
