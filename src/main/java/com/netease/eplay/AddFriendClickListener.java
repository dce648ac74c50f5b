package com.netease.eplay;

import android.view.View;

/**
 * A click sends an AcceptFriendRequest with the shown user's id.
 */
class AddFriendClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	AddFriendClickListener(UserInfoView v) {
		host = v;
	}

	@Override
	public void onClick(View v) {
		host.sendMessage(new AcceptFriendRequest(host.userInfo.userId));
	}
}
