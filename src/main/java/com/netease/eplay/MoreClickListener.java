package com.netease.eplay;

import android.view.View;

/**
 * Shows the card's action popup anchored to the more button. The popup is created on the first
 * click only, and each click passes whether the shown user is already a friend.
 */
class MoreClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	MoreClickListener(UserInfoView v) {
		host = v;
	}
	
	@Override
	public void onClick(View v) {
		if (host.actionPopup==null)
			host.actionPopup = new ActionPopup(host.getContext());
		
		boolean isFriend = CurrentUser.isFriend(host.userInfo);
		host.actionPopup.show(host.moreButton, isFriend, new MorePopupCallback(this));
	}
}
