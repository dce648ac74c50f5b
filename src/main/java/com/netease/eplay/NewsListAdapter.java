/*
 * Binds NewsView's newsList of ReplyNotification items to rows showing the current user's post
 * above the reply to it, each with up to three thumbnails. getView inflates a row once and caches
 * its views in a NewsItemViewHolder stored as the row tag. On reuse it only rebinds text, images
 * and image click listeners.
 */
package com.netease.eplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.ReplyNotification;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.view.SquareImageView;

class NewsListAdapter extends BaseAdapter {
	final NewsView owner;

	public NewsListAdapter(NewsView owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.newsList == null ? 0 : owner.newsList.size();
	}

	@Override
	public Object getItem(int position) {
		// An index at or past the list end returns null instead of throwing; getView and the item
		// click listener both check for null.
		return owner.newsList != null && position < owner.newsList.size() ? owner.newsList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsItemViewHolder h;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(owner.getContext());
			convertView = inflater.inflate(LayoutResources.eplay_l_my_news_item, parent, false);
			h = new NewsItemViewHolder(this);
			h.postName = (TextView) convertView.findViewById(IdResources.text_post_name);
			h.postContent = (TextView) convertView.findViewById(IdResources.text_post_content);
			h.postImagesLayout = (LinearLayout) convertView.findViewById(IdResources.layoutPostImages);
			h.postImages = new SquareImageView[3];
			h.postImages[0] = (SquareImageView) convertView.findViewById(IdResources.squareImageView4);
			h.postImages[1] = (SquareImageView) convertView.findViewById(IdResources.squareImageView5);
			h.postImages[2] = (SquareImageView) convertView.findViewById(IdResources.squareImageView6);
			h.replyName = (TextView) convertView.findViewById(IdResources.text_reply_name);
			h.replyContent = (TextView) convertView.findViewById(IdResources.text_reply_content);
			h.replyImagesLayout = (LinearLayout) convertView.findViewById(IdResources.layoutReplyImages);
			h.replyImages = new SquareImageView[3];
			h.replyImages[0] = (SquareImageView) convertView.findViewById(IdResources.squareImageView1);
			h.replyImages[1] = (SquareImageView) convertView.findViewById(IdResources.squareImageView2);
			h.replyImages[2] = (SquareImageView) convertView.findViewById(IdResources.squareImageView3);
			// Every slot gets the same setSizeRatio(0, 1, 1) call once, when the row is created;
			// reused rows keep it.
			h.postImages[0].setSizeRatio(0, 1, 1);
			h.postImages[1].setSizeRatio(0, 1, 1);
			h.postImages[2].setSizeRatio(0, 1, 1);
			h.replyImages[0].setSizeRatio(0, 1, 1);
			h.replyImages[1].setSizeRatio(0, 1, 1);
			h.replyImages[2].setSizeRatio(0, 1, 1);
			convertView.setTag(h);
		} else {
			h = (NewsItemViewHolder) convertView.getTag();
		}
		ReplyNotification item = (ReplyNotification) getItem(position);
		// A null item leaves the row showing whatever a recycled view last held.
		if (item != null) {
			SelfInfo me = CurrentUser.getSelfInfo();
			// The post line is always labelled with the current user's nickname, or just ": " when
			// there is no self info.
			String myName = me != null ? me.nickname : "";
			h.postName.setText(myName + ": ");
			h.postContent.setText(item.toContent);
			h.replyName.setText(item.fromName + ": ");
			h.replyContent.setText(item.fromContent);
			// An empty picture list hides the whole image row without resetting its slots.
			if (item.toPics.isEmpty()) {
				h.postImagesLayout.setVisibility(View.GONE);
			} else {
				h.postImagesLayout.setVisibility(View.VISIBLE);
				// At most three pictures are shown, and each slot's listener captures this item
				// and its index for the preview dialog. For example two pictures fill slots 0 and
				// 1 and the next loop clears slot 2, while five pictures fill all three and the
				// clearing loop does not run.
				for (int i = 0; i < item.toPics.size() && i < 3; i++) {
					ImageInfo photo = (ImageInfo) item.toPics.get(i);
					ImageLoader.load(8, photo.url, h.postImages[i]);
					h.postImages[i].setOnClickListener(new NewsPostImageClickListener(this, item, i));
				}
				// Unused slots are cleared, so a recycled row keeps no picture, late download or listener of another item.
				for (int i = item.toPics.size(); i < 3; i++) {
					ImageLoader.load(8, null, h.postImages[i]);
					h.postImages[i].setOnClickListener(null);
				}
			}
			if (item.fromPics.isEmpty()) {
				h.replyImagesLayout.setVisibility(View.GONE);
			} else {
				h.replyImagesLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < item.fromPics.size() && i < 3; i++) {
					ImageInfo photo = (ImageInfo) item.fromPics.get(i);
					ImageLoader.load(8, photo.url, h.replyImages[i]);
					h.replyImages[i].setOnClickListener(new NewsReplyImageClickListener(this, item, i));
				}
				// Reply images follow the same three-slot rule as the post images above.
				for (int i = item.fromPics.size(); i < 3; i++) {
					ImageLoader.load(8, null, h.replyImages[i]);
					h.replyImages[i].setOnClickListener(null);
				}
			}
		}
		return convertView;
	}
}
