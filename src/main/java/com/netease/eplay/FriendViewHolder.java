/*
 * Caches the photo, name and badge views of one friend row, stored as the row's tag.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    ImageView photo;
    TextView nameText;
    ImageView badge;

    final FriendListAdapter adapter;

    FriendViewHolder(FriendListAdapter adapter) {
        this.adapter = adapter;
    }
}
