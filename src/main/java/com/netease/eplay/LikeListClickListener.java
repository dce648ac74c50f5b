/*
 * Opens the like list of the user the owning profile view shows. Before that view has loaded its
 * user it does nothing, and it logs any exception from opening.
 */
package com.netease.eplay;

import android.view.View;

class LikeListClickListener implements View.OnClickListener {
    final UserProfileView owner;

    LikeListClickListener(UserProfileView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.userInfo != null) {
            try {
                CommunityWindow.openLikeList(this.owner.userInfo.userId);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }
}
