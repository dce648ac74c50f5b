/*
 * Brings the post list in line with a post detail view that has just closed. A deleted post lowers
 * the shared count, refreshes the title, leaves normalPosts and is flagged with markDone in
 * postSet. Otherwise the detail's content is copied into the matching entry of each collection.
 * The adapter redraws either way.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;

class PostListCloseCallback implements ViewCloseCallback {

  final PostListItemClickListener owner;
  PostListCloseCallback(PostListItemClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onViewClosed(View view) {
    if (view instanceof PostDetailView) {
      PostDetailView detail = (PostDetailView) view;
      if (detail.isPostDeleted()) {
        PostCountStore.decreaseCount();
        owner.owner.totalCount = PostCountStore.getCount();
        owner.owner.updateTitle();
      }
      if (detail.isPostDeleted()) {
        long id = detail.getPostId();
        for (PostContent item : owner.owner.normalPosts) {
          if (item.id == id) {
            // The break right after remove is required, since advancing the for-each iterator over
            // the changed list would throw ConcurrentModificationException.
            owner.owner.normalPosts.remove(item);
            break;
          }
        }
        for (PostContent item : owner.owner.postSet) {
          if (item.id == id) {
            item.markDone();
            break;
          }
        }
      } else {
        PostContent post = detail.getPostContent();
        if (post != null) {
          long id = detail.getPostId();
          for (PostContent item : owner.owner.normalPosts) {
            if (item.id == id) {
              item.copyFrom((Content) post);
              break;
            }
          }
          for (PostContent item : owner.owner.postSet) {
            if (item.id == id) {
              item.copyFrom((Content) post);
              break;
            }
          }
        }
      }

      owner.owner.adapter.notifyDataSetChanged();
    }
  }
}
