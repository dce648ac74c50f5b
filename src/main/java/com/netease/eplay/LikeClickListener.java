package com.netease.eplay;

import android.view.View;

/**
 * A click sends a LikeUserRequest with the shown user's id.
 */
class LikeClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	LikeClickListener(UserInfoView v) {
		host = v;
	}
	
	@Override
	public void onClick(View v) {
		host.sendMessage(new LikeUserRequest(host.userInfo.userId));
	}
}
