/*
 * Caches the child views of one discussion row so DiscussAdapter can rebind it without repeated
 * findViewById calls.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class DiscussHolder {
	final DiscussAdapter adapter;

	ImageView userPhoto;
	TextView userName;
	TextView passTime;
	ImageView contentImage;
	TextView contentText;
	LinearLayout imagesLayout;
	SquareImageView[] imageViews;
	ReadView readView;
	ReplyView replyView;
	LikeView likeView;
	/**
	 * Key of the content last bound into this row; getContentView compares it to skip rebinding
	 * the same content.
	 */
	String contentKey;

	DiscussHolder(DiscussAdapter adapter) {
		this.adapter = adapter;
	}
}
