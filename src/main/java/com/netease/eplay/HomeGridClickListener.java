package com.netease.eplay;

import android.view.View;

/**
 * Any click on the stats grid opens my page; exceptions are only printed.
 */
class HomeGridClickListener implements View.OnClickListener {
    final HomePageView homePage;

    HomeGridClickListener(HomePageView homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onClick(View v) {
        try {
            CommunityWindow.openMyPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
