package com.netease.eplay;

import android.view.View;

/**
 * A click sends a ForbidRequest with the shown user's id.
 */
class AcceptFriendClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	AcceptFriendClickListener(UserInfoView v) {
		host = v;
	}

	@Override
	public void onClick(View v) {
		host.sendMessage(new ForbidRequest(host.userInfo.userId));
	}
}
