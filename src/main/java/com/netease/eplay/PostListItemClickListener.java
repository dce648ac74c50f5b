/*
 * Routes taps on post list rows: the refined title row opens the refined posts with their count,
 * and a post row opens that post with a callback that updates this list when the post closes.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;

class PostListItemClickListener implements AdapterView.OnItemClickListener {
  final PostListView owner;
  PostListItemClickListener(PostListView owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    try {
      // pos counts the list's header views but the adapter's positions do not, so they are
      // subtracted first.
      int type = owner.adapter.getItemViewType(pos - owner.listView.getHeaderViewsCount());
      if (type == PostTypeAdapter.TYPE_REFINED_TITLE) {
        CommunityWindow.openRefinedPosts(owner.refinedCount);
      } else {
        PostContent item = (PostContent) parent.getItemAtPosition(pos);
        if (item != null)
          CommunityWindow.openPost(item.id, new PostListCloseCallback(this));
      }

    } catch (Exception e) {
      ErrorLogger.log(e);
    }

  }
}
