/*
 * A click on the sex control runs the host's edit check only when editing is restricted; otherwise
 * the click does nothing here.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class SexClickListener implements OnClickListener {
	SexClickListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted())
			host.checkEditAllowed();
	}
	
	final MyInfoEditView host;
}
