/*
 * Click handler for a friend request row's toggle button; it asks the adapter to expand or
 * collapse that row, passing the position and the row views captured when the row was bound.
 */
package com.netease.eplay;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener {
    final FriendRequestAdapter adapter;
    final int position;
    final FriendRequestViewHolder holder;

    ExpandToggleListener(FriendRequestAdapter adapter, int position, FriendRequestViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.setExpanded(position, holder.hideLayout, holder.directButton);
    }
}
