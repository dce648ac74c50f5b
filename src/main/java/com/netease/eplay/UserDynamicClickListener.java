/*
 * Opens the user's news screen only once the owner view has user info; exceptions from opening are
 * logged.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class UserDynamicClickListener implements OnClickListener {
	UserDynamicClickListener(MyInfoView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.userInfo != null) {
			try {
				CommunityWindow.openUserDynamics();
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}
	
	final MyInfoView owner;
}
