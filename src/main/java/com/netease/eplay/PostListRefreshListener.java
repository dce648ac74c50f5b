/*
 * On refresh, resets the owning list to page 0, then requests the post count and the first page
 * for the current type.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnRefreshListener;

class PostListRefreshListener implements OnRefreshListener {
  final PostListView owner;
  PostListRefreshListener(PostListView owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh() {
    owner.page = 0;
    owner.sendMessage(new PostCountRequest(owner.typeId));
    owner.sendMessage(new PostListRequest(owner.typeId, owner.page));
  }
}
