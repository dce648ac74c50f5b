/*
 * Opens the user profile for the friend request row that was tapped, reading the entry through the
 * view's ListView.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.eplay.content.Friend;

class FriendRequestItemClickListener implements AdapterView.OnItemClickListener {
    final FriendRequestView view;

    FriendRequestItemClickListener(FriendRequestView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        ListView list = view.listView;
        Object obj = list.getItemAtPosition(position);
        Friend friend = (Friend) obj;

        // getItem returns null for positions past the list, so those taps do nothing; a failure
        // while opening the profile is only logged.
        if (friend != null) {
            try {
                CommunityWindow.openUserProfile(friend.uid);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }
}
