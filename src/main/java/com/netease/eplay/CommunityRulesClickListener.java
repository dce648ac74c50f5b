/*
 * Opens the community rules page on click unless editing is restricted, in which case it runs the
 * host's edit check instead; any exception from opening is logged.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class CommunityRulesClickListener implements OnClickListener {
	CommunityRulesClickListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted())
			host.checkEditAllowed();
		else {
			try {
				CommunityWindow.openCommunityRules();
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}
	
	final MyInfoEditView host;
}
