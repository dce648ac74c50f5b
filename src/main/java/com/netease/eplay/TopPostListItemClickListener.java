/*
 * Opens the tapped post from the tablet top-post list, with a callback that copies edits back into
 * the same topPosts entry.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;

class TopPostListItemClickListener implements AdapterView.OnItemClickListener {
    final HomePageView homePage;

    TopPostListItemClickListener(HomePageView homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        // The row position indexes topPosts directly; positions past the list size are ignored and
        // failures while opening are logged.
        if (position < homePage.topPosts.size()) {
            try {
                final PostContent content = (PostContent) homePage.topPosts.get(position);
                CommunityWindow.openPost(content.id, new TopPostListCloseCallback(this, content));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }
}
