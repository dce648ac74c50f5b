/*
 * Opens a profile for a tapped row: the current user's own page when the uid is theirs, otherwise
 * that user's profile. Exceptions from opening are logged and not rethrown.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.UserLike;

class UserLikeItemClickListener implements AdapterView.OnItemClickListener {
	final UserLikeView outer;
	   
	 UserLikeItemClickListener(UserLikeView outer){
		this.outer= outer;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
            // A divider row resolves through the adapter to the user above it, so tapping it opens
            // that user; a null result skips the tap.
            UserLike userLike = (UserLike) parent.getItemAtPosition(position);
            if (userLike != null) {
                try {
                    if (CurrentUser.isCurrentUser(userLike.uid)) {
                        CommunityWindow.openMyPage();
                    } else {
                        CommunityWindow.openUserProfile(userLike.uid);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }
}
