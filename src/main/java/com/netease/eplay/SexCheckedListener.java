package com.netease.eplay;

import android.widget.RadioGroup;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
	SexCheckedListener(UserInfoView2 host) {
		this.host = host;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		// Any checked change in the group re-runs the edit-permission check.
		host.checkEditAllowed();
	}
	
	final UserInfoView2 host;
}
