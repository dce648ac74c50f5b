/*
 * Adapts HomePageView's topPosts into list rows with a cover picture, the poster's photo and a
 * two-line name and content text. Row height is computed once from owner.listView's measurements
 * and set on every newly inflated row.
 */
package com.netease.eplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.view.RoundedImageView;
import com.netease.eplay.view.TwoLineTextView;

class TabletTopPostAdapter extends BaseAdapter {
	final HomePageView owner;
	/**
	 * Cached row height; 0 means not yet computed.
	 */
	private int itemHeight;

	TabletTopPostAdapter(HomePageView owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.topPosts.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.topPosts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TabletTopPostHolder h;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(AppUtils.getContext());
			// Inflated with no parent, so the explicit AbsListView.LayoutParams set below supply
			// the row size.
			convertView = inflater.inflate(LayoutResources.eplay_widget_home_page_2, null);
			h = new TabletTopPostHolder(this);
			h.postImage = (ImageView) convertView.findViewById(IdResources.imageView1);
			h.userPhoto = (RoundedImageView) convertView.findViewById(IdResources.userPhotoView);
			h.postText = (TwoLineTextView) convertView.findViewById(IdResources.twoLineTextView);
			h.userPhoto.setBorder(AppUtils.getColor(ColorRes.eplay_color_white), 3.0f);
			if (itemHeight == 0) {
				// two rows fill the list's visible height
				int spacing = owner.listView.getPaddingBottom() + owner.listView.getPaddingTop()
						+ owner.listView.getDividerHeight();
				// Example: measured height 1000, paddings 20 and 20 and divider 10 give (1000 -
				// 50) / 2 = 475. If the list is not yet measured, the height can come out 0, and
				// then the next new row computes it again.
				itemHeight = (owner.listView.getMeasuredHeight() - spacing) / 2;
			}
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
			convertView.setTag(h);
		} else {
			h = (TabletTopPostHolder) convertView.getTag();
		}
		PostContent post = (PostContent) owner.topPosts.get(position);
		// A post without pictures passes a null url instead, as the news list does for its empty
		// slots.
		if (!post.pictures.isEmpty()) {
			ImageLoader.load(7, ((ImageInfo) post.pictures.get(0)).url, h.postImage);
		} else {
			ImageLoader.load(7, null, h.postImage);
		}
		ImageLoader.load(0, post.photo, h.userPhoto);
		h.postText.setText(post.name, post.content);
		return convertView;
	}
}
