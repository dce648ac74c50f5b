/*
 * Switches the list to a tapped post type. It unpresses the old item, presses the new one, resets
 * to page 0, requests the count and first page, and empties the visible list until the reply
 * arrives. A tap on the type already selected does nothing.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.view.PostTypeItemView;

class GlobalPostListTypeClickListener implements View.OnClickListener {
	final GlobalPostListAdapter adapter;
	final int typeId;
	final PostTypeItemView itemView;
	
	GlobalPostListTypeClickListener(GlobalPostListAdapter adapter, int typeId, PostTypeItemView itemView) {
		this.adapter = adapter;
		this.typeId = typeId;
		this.itemView = itemView;
	}
	
	@Override
	public void onClick(View v) {
		int lastId = adapter.owner.typeId;
		if (typeId != lastId) {
			if (adapter.selectedTypeView != null) {
				adapter.selectedTypeView.unsetPressed();
			}
			adapter.owner.typeId = typeId;
			adapter.selectedTypeView = itemView;
			adapter.selectedTypeView.setPressed();

			adapter.owner.page = 0;
			adapter.owner.sendMessage(new ThemeCountRequest(
					adapter.owner.typeId));
			adapter.owner.sendMessage(new PostListRequest(adapter.owner.typeId, 
					adapter.owner.page).global());

			// Only visiblePosts is cleared here; the posts set is replaced when the page-0 reply
			// comes in.
			adapter.owner.visiblePosts.clear();
			adapter.owner.adapter.notifyDataSetChanged();
		}
	}
}
