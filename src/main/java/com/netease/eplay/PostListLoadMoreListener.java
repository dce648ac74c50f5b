/*
 * On load-more, advances the owning list's page and requests that page for the current type.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class PostListLoadMoreListener implements OnLoadMoreListener {
  final PostListView owner;

  PostListLoadMoreListener(PostListView owner) {
    this.owner = owner;
  }

  @Override
  public void onLoadMore() {
    owner.page++;
    owner.sendMessage(new PostListRequest(owner.typeId, owner.page));
  }
}
