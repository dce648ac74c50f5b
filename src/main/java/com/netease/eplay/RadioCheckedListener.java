package com.netease.eplay;

import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	RadioCheckedListener(UserInfoView2 host) {
		this.host = host;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		// Any checked change in the group re-runs the edit-permission check.
		host.checkEditAllowed();
	}
	
	final UserInfoView2 host;
}
