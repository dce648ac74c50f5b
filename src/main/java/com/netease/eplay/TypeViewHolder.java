package com.netease.eplay;

import android.widget.LinearLayout;

/**
 * Holds the header row's container. Its children are replaced on every bind.
 */
class TypeViewHolder {
	final PostListAdapter2 adapter;
	LinearLayout layout;
	
	TypeViewHolder(PostListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
