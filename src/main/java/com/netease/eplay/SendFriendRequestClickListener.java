package com.netease.eplay;

import android.view.View;

/**
 * A click sends a SendFriendRequest with the shown user's id.
 */
class SendFriendRequestClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	SendFriendRequestClickListener(UserInfoView v) {
		host = v;
	}
	
	@Override
	public void onClick(View v) {
		host.sendMessage(new SendFriendRequest(host.userInfo.userId));
	}
}
