/*
 * Syncs the post list after an opened post view closes. A deleted post lowers the cached count,
 * updates the title, leaves the visible list and is marked done in the full set. A post that still
 * exists copies its latest content into both collections by id. The adapter is notified unless the
 * closed view is not a post view.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.GlobalPostContent;

import java.util.Iterator;

class GlobalPostListCloseCallback implements ViewCloseCallback {
	final GlobalPostListItemClickListener owner;
	
	GlobalPostListCloseCallback(GlobalPostListItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onViewClosed(View closedView) {
		if (closedView instanceof GlobalPostView == false) {
			return;
		}
		GlobalPostView postView = (GlobalPostView)closedView;
		if (postView.isPostDeleted()) {
			// The cache is decremented first and then read back, so postCount and the title agree
			// with it.
			PostCountCache.onPostDeleted();
			owner.owner.postCount = PostCountCache.getPostCount();
			owner.owner.updateTitle();
		}
		if (postView.isPostDeleted()) {
			long postId = postView.getPostId();
			Iterator<GlobalPostContent> itVisible = 
					owner.owner.visiblePosts.iterator();
			while (itVisible.hasNext()) {
				GlobalPostContent post = itVisible.next();
				if (post.id == postId) {
					// The loop must break right after removing through the list, because another
					// next() on this iterator would throw ConcurrentModificationException.
					owner.owner.visiblePosts.remove(post);
					break;
				}
			}

			Iterator<GlobalPostContent> itAll = 
					owner.owner.posts.iterator();
			while (itAll.hasNext()) {
				GlobalPostContent post = itAll.next();
				if (post.id == postId) {
					// The post stays in the sorted set and is only marked, so later rebuilds of
					// visiblePosts can filter it by status.
					post.markDone();
					break;
				}
			}
		} else {
			GlobalPostContent postContent = postView.getPostContent();
			if (postContent != null) {
				long postId = postView.getPostId();
				Iterator<GlobalPostContent> itVisible = 
						owner.owner.visiblePosts.iterator();
				while (itVisible.hasNext()) {
					GlobalPostContent post = itVisible.next();
					if (post.id == postId) {
						post.copyFrom((Content) postContent);
						break;
					}
				}

				Iterator<GlobalPostContent> itAll = 
						owner.owner.posts.iterator();
				while (itAll.hasNext()) {
					GlobalPostContent post = itAll.next();
					if (post.id == postId) {
						post.copyFrom((Content) postContent);
						break;
					}
				}
			}
		}
		owner.owner.adapter.notifyDataSetChanged();
	}
}
