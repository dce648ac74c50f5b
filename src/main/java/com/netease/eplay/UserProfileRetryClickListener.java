package com.netease.eplay;

import android.view.View;

class UserProfileRetryClickListener implements View.OnClickListener {
    final UserInfoView4 owner;

    UserProfileRetryClickListener(UserInfoView4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Resends the user info request with the type this view was created with.
        this.owner.sendMessage(new RequestUserInfo(this.owner.type));
    }
}
