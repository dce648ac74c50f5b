package com.netease.eplay;

import android.view.View;

/**
 * A click sends an AcceptFriendRequest with the shown user's id.
 */
class AcceptFriendClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	AcceptFriendClickListener(UserInfoView v) {
		host = v;
	}

	@Override
	public void onClick(View v) {
		host.sendMessage(new AcceptFriendRequest(host.userInfo.userId));
	}
}
