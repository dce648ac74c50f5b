/*
 * Opens the agreement page on click. When AppSettings marks editing as restricted, it runs the
 * host's edit check instead, and any exception from opening the page is logged.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class AgreementClickListener implements OnClickListener {
	AgreementClickListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted())
			host.checkEditAllowed();
		else {
			try {
				CommunityWindow.openAgreement();
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}
	
	final MyInfoEditView host;
}
