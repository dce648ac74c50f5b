/*
 * Opens the like list for the shown user's id when user info is present. Without user info nothing
 * happens, and failures to open are logged.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class UserFollowClickListener implements OnClickListener {
	UserFollowClickListener(MyInfoView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.userInfo != null) {
			try {
				CommunityWindow.openLikeList(owner.userInfo.userId);
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}
	
	final MyInfoView owner;
}
