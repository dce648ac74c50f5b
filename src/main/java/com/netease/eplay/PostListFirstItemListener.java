/*
 * Shows the post count in the list title while the first item is visible, and the alternate title
 * once it scrolls away.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnFirstItemShowingListener;

class PostListFirstItemListener implements OnFirstItemShowingListener {
  final PostListView owner;
  PostListFirstItemListener(PostListView owner) {
    this.owner = owner;
  }

  @Override
  public void onFirstItemShown() {
    owner.showTitleCount = true;
    owner.updateTitle();
  }

  @Override
  public void onFirstItemHidden() {
    owner.showTitleCount = false;
    owner.updateTitle();
  }
}
