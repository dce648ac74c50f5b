/*
 * Re-sends a request for the page number UserLikeView currently holds, without advancing it.
 */
package com.netease.eplay;

import android.view.View;

class UserLikeRetryClickListener implements View.OnClickListener {
	final UserLikeView outer;
	
	UserLikeRetryClickListener(UserLikeView outer){
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.sendMessage(new UserLikeRequest(outer.userId,outer.page));
	}
}
