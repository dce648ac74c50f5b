/*
 * Opens the user profile for the Friend at the clicked list position. Any exception from
 * CommunityWindow.openUserProfile is logged instead of reaching the click.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.Friend;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final FriendListView owner;
	
	FriendItemClickListener(FriendListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Friend friend = (Friend)owner.listView.getItemAtPosition(position);
		// getItemAtPosition counts header rows, and the request header was added without data, so
		// its row yields null and is skipped here.
		if (friend!=null) {
			try {
				CommunityWindow.openUserProfile(friend.uid);
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}
}
