/*
 * Any change of the checked sex option runs the host's edit check, whatever the restriction
 * setting is.
 */
package com.netease.eplay;

import android.widget.RadioGroup;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
	SexCheckedListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		host.checkEditAllowed();
	}
	
	final MyInfoEditView host;
}
