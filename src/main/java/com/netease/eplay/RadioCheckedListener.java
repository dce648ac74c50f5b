package com.netease.eplay;

import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	RadioCheckedListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		// Any checked change in the group re-runs the edit-permission check.
		host.checkEditAllowed();
	}
	
	final MyInfoEditView host;
}
