/*
 * When editing is restricted, a click only calls checkEditAllowed. Otherwise it focuses the
 * nickname field and opens the soft keyboard on it.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class NicknameClickListener implements OnClickListener {
	NicknameClickListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted())
			host.checkEditAllowed();
		else {
			host.nicknameEdit.requestFocus();
			host.showSoftInput(host.nicknameEdit);
		}
	}
	
	final MyInfoEditView host;
}
