package com.netease.eplay;

import android.view.View;

class FriendListRefreshListener implements View.OnClickListener {
	final FriendListView owner;
	
	FriendListRefreshListener(FriendListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Resends the friend list request. It does nothing without a current user.
		if (owner.currentUser!=null) {
			owner.sendMessage(new FriendListRequest(owner.currentUser.userId));
		}
	}
}
