/*
 * Retry action for a failed friend-list load. It re-sends FriendListRequest for the view's current
 * user and does nothing while that user is still unknown.
 */
package com.netease.eplay;

import android.view.View;

class FriendListRetryClickListener implements View.OnClickListener {
	final FriendListView owner;
	
	FriendListRetryClickListener(FriendListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.currentUser!=null) {
			owner.sendMessage(new FriendListRequest(owner.currentUser.userId));
		}
	}
}
