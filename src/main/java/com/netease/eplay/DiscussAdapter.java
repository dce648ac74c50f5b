/*
 * Binds the discussion contents held in DiscussListView.items into a list whose rows alternate
 * between a content row and a divider, so each item takes two adapter positions. getItemViewType
 * picks one of three row kinds (content with pictures, content without pictures, divider) and
 * getView dispatches on it. getContentView inflates or reuses a row, keeps its child views in a
 * DiscussHolder stored as the view tag, and fills it from the Content. Because the list recycles
 * rows, each bind must reset every visual property an earlier item may have changed.
 */
package com.netease.eplay;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.LayoutUtil;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class DiscussAdapter extends BaseAdapter {

	/**
	 * Owning list view; its items list is read directly on every count, lookup and type query, so
	 * changes to it reach the screen only after notifyDataSetChanged.
	 */
	final DiscussListView outer;

	public DiscussAdapter(DiscussListView discussListView) {
		outer = discussListView;
	}

	/**
	 * Pixel sizes resolved once when the adapter is built: marginTop spaces the picture strip
	 * below non-empty text, and innerMargin replaces it when the text is empty.
	 */
	private int marginTop = AppUtils
			.getDimenPx(DimenResources.edimen_post_list_post_image_layout_marginTop);

	private int innerMargin = AppUtils
			.getDimenPx(DimenResources.edimen_text_view_inner_margin);

	/**
	 * Divider rows carry no data, so a recycled divider is returned unchanged.
	 */
	private View getDividerView(View convertView, ViewGroup parent) {
		if (convertView != null) {
			return convertView;
		}
		return LayoutInflater.from(outer.getContext()).inflate(
				LayoutResources.eplay_view_list_view_divider, parent, false);
	}

	/**
	 * hasImage selects the layout and must match the recycled view's kind, which holds because the
	 * list only hands back convertViews of the same view type.
	 */
	private View getContentView(int position, View convertView,
			ViewGroup parent, boolean hasImage) {
		Content content = (Content) getItem(position);
		String key = content.getKey();
		DiscussHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			if (hasImage) {
				v = LayoutInflater.from(outer.getContext()).inflate(
						LayoutResources.eplay_l_post_list_normal, parent,
						false);
			} else {
				v = LayoutInflater.from(outer.getContext()).inflate(
						LayoutResources.eplay_l_post_list_no_image, parent,
						false);
			}
			holder = new DiscussHolder(this);

			if (hasImage) {
				holder.imagesLayout = (LinearLayout) v
						.findViewById(IdResources.layoutImages);
				holder.imageViews = new SquareImageView[3];
				holder.imageViews[0] = (SquareImageView) v
						.findViewById(IdResources.squareImageView1);
				holder.imageViews[1] = (SquareImageView) v
						.findViewById(IdResources.squareImageView2);
				holder.imageViews[2] = (SquareImageView) v
						.findViewById(IdResources.squareImageView3);
				holder.imageViews[0].setSizeRatio(0, 1, 1);
				holder.imageViews[1].setSizeRatio(0, 1, 1);
				holder.imageViews[2].setSizeRatio(0, 1, 1);
			}
			holder.readView = (ReadView) v.findViewById(IdResources.readView);
			holder.userPhoto = (ImageView) v
					.findViewById(IdResources.imageUserPhoto);
			holder.userName = (TextView) v
					.findViewById(IdResources.textUserName);
			holder.passTime = (TextView) v
					.findViewById(IdResources.textPassTime);
			holder.replyView = (ReplyView) v.findViewById(IdResources.replyView);
			holder.likeView = (LikeView) v.findViewById(IdResources.likeView);
			holder.contentText = (TextView) v
					.findViewById(IdResources.textContent);
			// The holder's views are looked up before wrapping; the wrapper then becomes the row
			// view and carries the tag, so a later convertView is the wrapper.
			v = LayoutUtil.wrapWithAvatarFrame(outer.getContext(), (ViewGroup) v);
			holder.contentImage = LayoutUtil.findAvatarFrame((ViewGroup) v);
			v.setTag(holder);
		} else {
			// A recycled row already showing the same content key is returned without rebinding;
			// otherwise everything below is rewritten for the new item.
			holder = (DiscussHolder) convertView.getTag();
			if (holder.contentKey.equals(key)) {
				return convertView;
			}
		}
		holder.userName.setText(content.name);
		// The badge to the right of the name depends on two flags: official author with a boutique
		// post gives the author-refined drawable, author alone the administrator drawable,
		// boutique alone the refined drawable, and neither clears it. Only posts can be boutique.
		boolean isAuthor = content.isOfficialAuthor();
		boolean isRefined = false;
		if (content.isPost()) {
			isRefined = ((PostContent) content).isBoutique();
		}
		if (isAuthor && isRefined) {
			Drawable[] cs = holder.userName.getCompoundDrawables();
			if (cs.length == 4) {
				// setCompoundDrawables draws with the drawable's current bounds, so they are set
				// to the intrinsic size first.
				Drawable refined = AppUtils
						.getDrawable(DrawableResources.eplay_post_author_refined);
				if (refined != null) {
					refined.setBounds(0, 0, refined.getIntrinsicWidth(),
							refined.getIntrinsicHeight());
					holder.userName.setCompoundDrawables(null, null, refined,
							null);
					holder.userName
							.setCompoundDrawablePadding(AppUtils
									.getDimenPx(DimenResources.post_list_post_author_padding));
				}
			}
		} else if (isAuthor) {
			Drawable[] cs = holder.userName.getCompoundDrawables();
			if (cs.length == 4) {
				Drawable refined = AppUtils
						.getDrawable(DrawableResources.eplay_post_administrator);
				if (refined != null) {
					refined.setBounds(0, 0, refined.getIntrinsicWidth(),
							refined.getIntrinsicHeight());
					holder.userName.setCompoundDrawables(null, null, refined,
							null);
					holder.userName
							.setCompoundDrawablePadding(AppUtils
									.getDimenPx(DimenResources.post_list_post_author_padding));
				}
			}
		} else if (isRefined) {
			Drawable[] cs = holder.userName.getCompoundDrawables();
			if (cs.length == 4) {
				Drawable refined = AppUtils
						.getDrawable(DrawableResources.eplay_post_refined);
				if (refined != null) {
					refined.setBounds(0, 0, refined.getIntrinsicWidth(),
							refined.getIntrinsicHeight());
					holder.userName.setCompoundDrawables(null, null, refined,
							null);
					holder.userName
							.setCompoundDrawablePadding(AppUtils
									.getDimenPx(DimenResources.post_list_post_author_padding));
				}
			}
		} else {
			// Clearing is needed because a recycled row may still show a badge from an earlier
			// item.
			Drawable[] cs = holder.userName.getCompoundDrawables();
			if (cs.length == 4 && cs[2] != null) {
				holder.userName.setCompoundDrawables(null, null, null, null);
			}
		}
		holder.passTime.setText(FormatUtil.formatPassTime(content.postTime));
		holder.likeView.setLikeCount(content.id, content.likeCount);
		// Reply and read counts exist only on PostContent; other contents hide those views as
		// INVISIBLE, which keeps their layout space.
		if (content.isPost()) {
			holder.replyView.setReplyCount(content.id,
					((PostContent) content).replyCount);
			holder.readView.setReadCount(content.id,
					((PostContent) content).checkCount);
			holder.replyView.setVisibility(View.VISIBLE);
			holder.readView.setVisibility(View.VISIBLE);
		} else {
			holder.replyView.setVisibility(View.INVISIBLE);
			holder.readView.setVisibility(View.INVISIBLE);
		}

		holder.contentText.setText(content.content);
		// Both branches set the text height and the picture margin because recycled rows keep the
		// previous item's values; empty text collapses to height 0 and the pictures move up to
		// innerMargin.
		if (content.content.isEmpty()) {
			holder.contentText.getLayoutParams().height = 0;
			if (hasImage) {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.imagesLayout
						.getLayoutParams();
				lp.topMargin = innerMargin;
			}
		} else {
			holder.contentText.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
			if (hasImage) {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.imagesLayout
						.getLayoutParams();
				lp.topMargin = marginTop;
			}
		}
		ImageLoader.load(0, content.photo, holder.userPhoto);
		LayoutUtil.setAvatarFrame(holder.userPhoto, holder.contentImage, content.rank);

		if (hasImage) {
			// Fills one square for each of the first three pictures. The click listener is rebuilt
			// each bind so it points at this content and index.
			for (int i = 0; i < content.pictures.size() && i < 3; i++) {
				ImageLoader.load(8,
						((ImageInfo) content.pictures.get(i)).url, holder.imageViews[i]);
				holder.imageViews[i].setOnClickListener(new DiscussListImageClickListener(
						this, content, i));
				holder.imageViews[i].setVisibility(View.VISIBLE);
			}
			// Clears slots from pictures.size() up to index 2 so a recycled row shows no stale
			// picture or listener. With one picture, slot 0 is filled and slots 1 and 2 are
			// cleared; with three or more, this loop does nothing.
			for (int i = content.pictures.size(); i < 3; i++) {
				holder.imageViews[i].setImageDrawable(null);
				holder.imageViews[i].setOnClickListener(null);
				holder.imageViews[i].setVisibility(View.INVISIBLE);
			}
		}
		// Stored last so the reuse check at the top only matches rows that finished binding.
		holder.contentKey = key;
		return v;
	}

	@Override
	public int getCount() {
		// Two positions per item: three items give six positions, with content at 0, 2 and 4 and
		// dividers at 1, 3 and 5, so the last row is a divider.
		return outer.items.size() * 2;
	}

	@Override
	public Object getItem(int position) {
		// Halving maps a content row and the divider after it to the same item; positions 4 and 5
		// both return items[2].
		return outer.items.get(position / 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*******************************************
	 * 名称：getItemViewType,getViewTypeCount
	 * 描述：这两个方法是给listview适配器使用的，getViewTypeCount()方法设置了适配器有几个可复用（缓存）view,
	 * getItemViewType()方法告诉Android系统哪个item对应的是哪种view,（里面逻辑自己定） 系统会自动在内部使用一个map，
	 * 对应的key是（0，1，2）。当你convertView为null时id系统会用通过getItemViewType()（index）找到对应的key，
	 * 然后去map尝试找对应的view,这样就在一定程度提高了listview性能。 记得是这样的。
	 * 相应的描述应该在BaseAdapter.getView()中可以看到，
	 * 用法也可在里面的描述找到。：
	 ******************************************/
	@Override
	public int getItemViewType(int position) {
		// An even position is type 0 when its item has at least one picture, and type 1 when
		// pictures is null or empty.
		if (position % 2 != 0) {
			return 2;
		}
		Content content = (Content) outer.items.get(position / 2);
		if (content.pictures != null && content.pictures.size() != 0) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns: 0, 1 and 2.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result;
		switch (getItemViewType(position)) {
		case 0:
			result = getContentView(position, convertView, parent, true);
			break;
		case 1:
			result = getContentView(position, convertView, parent, false);
			break;
		case 2:
			result = getDividerView(convertView, parent);
			break;
		default:
			result = new View(outer.getContext());
			break;
		}
		return result;
	}
}
