/*
 * Opens the full view of a tapped post, passing a close callback that syncs this list afterwards.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.GlobalPostContent;

class GlobalPostListItemClickListener implements AdapterView.OnItemClickListener {
	final GlobalPostListView owner;
	
	GlobalPostListItemClickListener(GlobalPostListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			GlobalPostContent post = (GlobalPostContent) parent.getItemAtPosition(position);
			// Null items, which the adapter returns for header and divider rows, are ignored; any
			// exception is logged rather than thrown.
			if (post != null) {
				CommunityWindow.openGlobalPost(post.id, new GlobalPostListCloseCallback(this));
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
}
