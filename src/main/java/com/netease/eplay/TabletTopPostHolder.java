/*
 * Holds the three views of one top-post row, stored as the row's tag by TabletTopPostAdapter so
 * that reused rows skip the lookups.
 */
package com.netease.eplay;

import android.widget.ImageView;

import com.netease.eplay.view.RoundedImageView;
import com.netease.eplay.view.TwoLineTextView;

class TabletTopPostHolder {
	public ImageView postImage;
	public RoundedImageView userPhoto;
	public TwoLineTextView postText;
	final TabletTopPostAdapter adapter;

	TabletTopPostHolder(TabletTopPostAdapter adapter) {
		this.adapter = adapter;
	}
}
