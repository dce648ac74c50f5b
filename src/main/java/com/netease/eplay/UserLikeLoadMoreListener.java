/*
 * Advances UserLikeView's page counter and requests that page; the view steps the counter back
 * when the result is empty or the request fails.
 */
package com.netease.eplay;

import com.netease.eplay.view.OnLoadMoreListener;

class UserLikeLoadMoreListener implements OnLoadMoreListener {
	
	final UserLikeView outer;
	UserLikeLoadMoreListener(UserLikeView outer){
		this.outer = outer;
	}
	
	@Override
    public void onLoadMore() {
            outer.page++;
            UserLikeRequest request = new UserLikeRequest(outer.userId,outer.page);
            outer.sendMessage(request);
        }
}
