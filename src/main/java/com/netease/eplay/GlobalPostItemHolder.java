/*
 * Caches the child views of one post row so GlobalPostListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.GameInfoView;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class GlobalPostItemHolder {
	final GlobalPostListAdapter adapter;
	LinearLayout imageLayout;
	/**
	 * Three picture slots, filled only for rows built with the image layout; text-only rows leave
	 * this null.
	 */
	SquareImageView[] images;
	ReadView readView;
	ImageView userPhoto;
	ImageView levelIcon;
	TextView userName;
	TextView passTime;
	ReplyView replyView;
	LikeView likeView;
	TextView contentText;
	GameInfoView gameInfoView;
	
	/**
	 * Key of the post this row last showed in full. getPostView compares it to skip rebinding when
	 * the same post comes back.
	 */
	String contentKey;

	GlobalPostItemHolder(GlobalPostListAdapter adapter) {
		this.adapter = adapter;
	}
}
