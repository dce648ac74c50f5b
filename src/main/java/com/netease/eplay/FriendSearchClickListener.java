/*
 * Runs a friend search from the owner's input box when the search button is tapped, by user id or
 * by name depending on searchType.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.StringResources;

class FriendSearchClickListener implements View.OnClickListener {
    final FriendSearchView owner;

    FriendSearchClickListener(FriendSearchView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String inputText = owner.input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (!inputText.isEmpty()) {
            if (owner.searchType == 0) { // 根据id查找
                try {
                    // Text that is not a whole number within int range, such as "12a", throws here
                    // and shows the id-check toast instead of sending.
                    int searchId = Integer.parseInt(inputText);
                    owner.sendMessage(new SearchFriendRequest(searchId));
                } catch (NumberFormatException e) {
                    owner.showToastRes(StringResources.etoast_friends_search_id_check_failed);
                    e.printStackTrace();
                }
            } else if (owner.searchType == 1) { // 根据名字查找
                owner.sendMessage(new SearchFriendRequest(inputText));
            }
        }
    }
}
