/*
 * Resends LoadNewsRequest(1), the same request NewsView sends when it is first built.
 */
package com.netease.eplay;

import android.view.View;

class NewsRetryClickListener implements View.OnClickListener {
	final NewsView owner;

	NewsRetryClickListener(NewsView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.sendMessage(new LoadNewsRequest(1));
	}
}
