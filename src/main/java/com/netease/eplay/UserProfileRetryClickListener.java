package com.netease.eplay;

import android.view.View;

class UserProfileRetryClickListener implements View.OnClickListener {
    final UserProfileView owner;

    UserProfileRetryClickListener(UserProfileView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Resends the user info request for the user this view was created with.
        this.owner.sendMessage(new UserInfoRequest(this.owner.userId));
    }
}
