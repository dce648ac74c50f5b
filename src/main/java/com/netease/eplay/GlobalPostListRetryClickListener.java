/*
 * Retries after a failed load by resending the count and post-list requests for the current type
 * and page, which onRecvFailed already rolled back.
 */
package com.netease.eplay;

import android.view.View;

class GlobalPostListRetryClickListener implements View.OnClickListener {
	final GlobalPostListView owner;

	GlobalPostListRetryClickListener(GlobalPostListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.sendMessage(new ThemeCountRequest(owner.typeId));
		owner.sendMessage(new PostListRequest(owner.typeId, 
				owner.page).global());
	}
}
