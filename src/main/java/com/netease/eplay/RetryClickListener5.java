package com.netease.eplay;

import android.view.View;

class RetryClickListener5 implements View.OnClickListener {
	final UserLikeView outer;
	
	RetryClickListener5(UserLikeView outer){
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// Resends the current page unchanged. `onRequestFailed` has already rolled `page` back.
		outer.sendMessage(new UserLikeRequest(outer.userId,outer.page));
	}
}
