/*
 * Opens the signature editor unless editing is restricted. Its close callback refreshes the host's
 * signature text. A failure to open only prints a stack trace.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class SignatureClickListener implements OnClickListener {
	SignatureClickListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted())
			host.checkEditAllowed();
		else {
			try {
				CommunityWindow.openSignatureEdit(new SignatureLoadCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	final MyInfoEditView host;
}
