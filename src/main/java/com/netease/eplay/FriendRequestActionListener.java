/*
 * Handles the accept, block and ignore buttons of one friend request row by sending the matching
 * request for the friend's uid. Block and ignore also drop the request from CurrentUser at once
 * and rebuild the view's list. Accept leaves the list alone; FriendRequestView removes the entry
 * when event 23 arrives.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Friend;
import com.netease.eplay.util.IdResources;

/**
 * 添加好友的点击事件
 * 已加入黑名单/已忽略/已添加
 */
class FriendRequestActionListener implements View.OnClickListener {
    final FriendRequestView owner;

    Friend friend;

    FriendRequestActionListener(FriendRequestView owner, Friend friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == IdResources.acceptBtn) {
            owner.sendMessage(new AcceptFriendRequest(friend.uid));
        } else if (vid == IdResources.blockBtn) {
            owner.sendMessage(new BlockFriendRequest(friend.uid));
            CurrentUser.dropRequest(friend.uid);
            // Refilled in place so the adapter keeps reading the same list object; collapse
            // follows because row positions shift after a removal.
            owner.requests.clear();
            owner.requests.addAll(CurrentUser.getFriendRequests());
            owner.adapter.collapse();
            owner.adapter.notifyDataSetChanged();
        } else if (vid == IdResources.ignoreBtn) {
            owner.sendMessage(new IgnoreFriendRequest(friend.uid));
            CurrentUser.dropRequest(friend.uid);
            owner.requests.clear();
            owner.requests.addAll(CurrentUser.getFriendRequests());
            owner.adapter.collapse();
            owner.adapter.notifyDataSetChanged();
        }
    }
}
