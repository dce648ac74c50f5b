/*
 * Opens the post behind one item of the phone top-post strip; the item's post is stored here so
 * the close callback can update it.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.PostContent;

class TopPostStripClickListener implements View.OnClickListener {
    final HomePageView homePage;
    final PostContent content;

    TopPostStripClickListener(HomePageView homePage, PostContent content) {
        this.homePage = homePage;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        try {
            // The callback gets this listener rather than the post itself, and reads the post from
            // it when the detail view closes.
            CommunityWindow.openPost(this.content.id, new TopPostStripCloseCallback(this));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
