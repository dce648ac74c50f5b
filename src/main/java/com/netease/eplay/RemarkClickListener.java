/*
 * Click listener that bindUserInfo attaches to the profile card's remark line.
 */
package com.netease.eplay;

import android.view.View;

class RemarkClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	RemarkClickListener(UserInfoView v) {
		host = v;
	}
	
	@Override
	public void onClick(View v) {
	}
}
