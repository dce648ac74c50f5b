/*
 * Holds the views of one friend request row so FriendRequestAdapter can rebind a recycled row
 * without looking each child up again; the holder is stored as the row view's tag.
 */
package com.netease.eplay;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendRequestViewHolder {
    ImageView photo;
    TextView nameText;
    Button acceptButton;
    Button blockButton;
    Button ignoreButton;
    ImageButton directButton;
    RelativeLayout hideLayout;

    final FriendRequestAdapter adapter;

    FriendRequestViewHolder(FriendRequestAdapter adapter) {
        this.adapter = adapter;
    }
}
