/*
 * Raises the like count stored on the post object once a like succeeds, so the row shows the new
 * number when next bound.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.view.OnLikeSuccessListener;

class GlobalPostListLikeListener implements
		OnLikeSuccessListener {
	final GlobalPostListAdapter adapter;
	final GlobalPostContent post;

	GlobalPostListLikeListener(GlobalPostListAdapter adapter, GlobalPostContent post) {
		this.adapter = adapter;
		this.post = post;
	}
	
	@Override
	public void onLikeSuccess() {
		++post.likeCount;
	}
}
