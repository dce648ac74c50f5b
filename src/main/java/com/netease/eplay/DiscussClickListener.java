/*
 * Opens the discussion list of the user the owning profile view shows. Before that view has loaded
 * its user it does nothing, and it logs any exception from opening.
 */
package com.netease.eplay;

import android.view.View;

class DiscussClickListener implements View.OnClickListener {
    final UserProfileView owner;

    DiscussClickListener(UserProfileView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.userInfo != null) {
            try {
                CommunityWindow.openDiscussList(this.owner.userInfo.userId);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }
}
