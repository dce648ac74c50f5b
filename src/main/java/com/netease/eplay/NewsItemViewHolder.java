/*
 * Caches the views of one news row, with three image slots each for the post and the reply, kept
 * as the row's tag.
 */
package com.netease.eplay;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.SquareImageView;

class NewsItemViewHolder {
	TextView postName;
	TextView postContent;
	LinearLayout postImagesLayout;
	SquareImageView[] postImages;
	TextView replyName;
	TextView replyContent;
	LinearLayout replyImagesLayout;
	SquareImageView[] replyImages;
	final NewsListAdapter owner;

	NewsItemViewHolder(NewsListAdapter owner) {
		this.owner = owner;
	}
}
