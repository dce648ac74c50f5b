/*
 * Click handler for the friend-request header. It opens the friend requests through
 * CommunityWindow and logs any exception instead of throwing.
 */
package com.netease.eplay;

import android.view.View;

class FriendRequestClickListener implements View.OnClickListener {
	final FriendListView owner;
	
	FriendRequestClickListener(FriendListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			CommunityWindow.showFriendRequests();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
}
