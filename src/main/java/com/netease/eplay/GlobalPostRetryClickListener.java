/*
 * Retries the reply-page request after the first load failed, using the stored postId because
 * postContent is still null then.
 */
package com.netease.eplay;

import android.view.View;

class GlobalPostRetryClickListener implements View.OnClickListener {

	final GlobalPostView owner;

	GlobalPostRetryClickListener(GlobalPostView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.sendMessage(new LoadRepliesRequest(owner.postId, owner.pageNo).global());
	}

}
