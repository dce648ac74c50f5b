/*
 * Retries a load by re-sending a request for the page number currently held, without advancing it.
 */
package com.netease.eplay;

import android.view.View;

class DiscussListRetryClickListener implements View.OnClickListener {

	final DiscussListView outer;

	DiscussListRetryClickListener(DiscussListView outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.sendMessage(new DiscussRequest(outer.userId, outer.page));
	}

}
