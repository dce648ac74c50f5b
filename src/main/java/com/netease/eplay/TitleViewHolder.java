/*
 * Caches the title row's text view as that row's tag.
 */
package com.netease.eplay;

import android.widget.TextView;

class TitleViewHolder {
    TextView titleText;

    final FriendListAdapter adapter;

    TitleViewHolder(FriendListAdapter adapter) {
        this.adapter = adapter;
    }
}
