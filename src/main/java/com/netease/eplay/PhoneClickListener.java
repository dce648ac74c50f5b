/*
 * Focuses the phone field and shows the soft keyboard for it, unless editing is restricted, in
 * which case only the host's edit check runs.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class PhoneClickListener implements OnClickListener {
	PhoneClickListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted())
			host.checkEditAllowed();
		else {
			host.phoneEdit.requestFocus();
			host.showSoftInput(host.phoneEdit);
		}
	}
	
	final MyInfoEditView host;
}
