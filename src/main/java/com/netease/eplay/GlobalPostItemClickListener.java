/*
 * Handles taps in a single post's list. Rows up to the header count act on the post itself and
 * later rows act on a reply. Either way it opens the reply menu, allowing delete only when the
 * tapped item belongs to the current user.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.ReplyContent;

class GlobalPostItemClickListener implements AdapterView.OnItemClickListener {

	final GlobalPostView owner;

	GlobalPostItemClickListener(GlobalPostView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ReplyContent r = null;
		// A position equal to the header count still counts as the post, not a reply.
		if (position > owner.listView.getHeaderViewsCount()) {
			r = (ReplyContent) parent.getItemAtPosition(position);
		}
		boolean fromPost = (r == null);
		boolean canDelete;
		if (fromPost) {
			canDelete = owner.postContent.isSelfWithoutFlags();
		} else {
			canDelete = r.isOwnReply();
		}
		owner.replyMenu.show(view, fromPost, canDelete, new GlobalPostReplyMenuCallback(this, fromPost, r, canDelete));
	}

}
