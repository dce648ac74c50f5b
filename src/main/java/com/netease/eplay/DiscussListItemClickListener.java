/*
 * Opens the post detail for a tapped row and passes a DiscussListCloseCallback, so the list is
 * updated when that view closes; exceptions from opening are logged instead of propagating.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.Content;

class DiscussListItemClickListener implements AdapterView.OnItemClickListener {

	final DiscussListView outer;

	DiscussListItemClickListener(DiscussListView outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A divider row resolves through the adapter to the content above it, so tapping a divider
		// opens that post too.
		Content content = (Content) parent.getItemAtPosition(position);
		if (content != null) {
			try {
				// 跳转帖子详情,
				CommunityWindow.openPost(content.id, new DiscussListCloseCallback(this));
			} catch (Exception e) {
				ErrorLogger.logException(e);
			}
		}
	}

}
