/*
 * When a post detail view opened from the discussion list closes, this folds its changes back into
 * DiscussListView.items. A deleted post is removed; otherwise the edited content is copied into
 * the matching item. Every deleted reply id is then removed as well, and the adapter is notified
 * once at the end.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;

import java.util.ArrayList;

class DiscussListCloseCallback implements ViewCloseCallback {

	final DiscussListItemClickListener outer;

	DiscussListCloseCallback(DiscussListItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onViewClosed(View v) {
		if (v instanceof PostDetailView) {
			PostDetailView postView = (PostDetailView) v;
			if (postView.isPostDeleted()) {
				long discussId = postView.getPostId();
				for (Content content : (ArrayList<Content>) outer.outer.items) {
					if (content.id == discussId) {
						// Each removal is followed by break, because removing from the list inside
						// its for-each would throw ConcurrentModificationException on the next
						// step; CurrentUser.onContentDeleted runs once per removed item.
						CurrentUser.onContentDeleted();
						outer.outer.items.remove(content);
						break;
					}
				}
			} else {
				PostContent discussContent = postView.getPostContent();
				if (discussContent != null) {
					long discussId = postView.getPostId();
					for (Content content : (ArrayList<Content>) outer.outer.items) {
						if (content.id == discussId) {
							content.copyFrom(discussContent);
							break;
						}
					}
				}
			}
			for (long disId : (ArrayList<Long>) postView.getDeletedReplies()) {
				for (Content content : (ArrayList<Content>) outer.outer.items) {
					if (content.id == disId) {
						CurrentUser.onContentDeleted();
						outer.outer.items.remove(content);
						break;
					}
				}
			}
			outer.outer.adapter.notifyDataSetChanged();
		}
	}
}
