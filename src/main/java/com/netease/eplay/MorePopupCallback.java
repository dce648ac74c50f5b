/*
 * Routes the action popup's two choices back to the profile card: either a report through
 * ReportHelper for the shown user id, or a RelationActionRequest sent through the card.
 */
package com.netease.eplay;

import com.netease.eplay.util.ReportHelper;

class MorePopupCallback implements PopupCallback {
	final MoreClickListener owner;
	
	MorePopupCallback(MoreClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReport() {
		ReportHelper.report(owner.host.getContext(), 2, owner.host.userInfo.userId, true);
	}

	@Override
	public void onRelationAction() {
		owner.host.sendMessage(new RelationActionRequest(owner.host.userInfo.userId));
	}
}
