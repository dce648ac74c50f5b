/*
 * Feeds the global post list a flat row sequence built from the owner's visiblePosts: one header
 * row holding the post-type strip, then each post followed by a divider. Position arithmetic maps
 * rows to posts, and the row type picks between an image layout and a text-only layout, each with
 * its own cached holder. Type items get GlobalPostListTypeClickListener, which updates
 * selectedTypeView and the owner's typeId. Post rows get like and image listeners bound to that
 * post.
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

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.PostType;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.LayoutUtil;
import com.netease.eplay.view.GameInfoView;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.PostTypeItemView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class GlobalPostListAdapter extends BaseAdapter {
	final GlobalPostListView owner;
	/**
	 * The type item currently drawn pressed. getTypeView sets it to the item whose id equals
	 * owner.typeId, and the type click listener swaps it so the old item can be unpressed.
	 */
	PostTypeItemView selectedTypeView;
	/**
	 * Top margin of the picture row when text sits above it; read once when the adapter is built.
	 */
	private int imageTopMargin = AppUtils.getDimenPx(DimenResources.edimen_post_list_post_image_layout_marginTop);
	/**
	 * Smaller top margin used for the picture row when the post text is empty and collapsed.
	 */
	private int innerMargin = AppUtils.getDimenPx(DimenResources.edimen_text_view_inner_margin);
	
	public GlobalPostListAdapter(GlobalPostListView owner) {
		this.owner = owner;
	}
	
	private int getPostCount() {
		return owner.visiblePosts.size();
	}
	
	private int getHeaderCount() {
		return 1;
	}
	
	/**
	 * The trailing rows are the dividers, one after every post including the last, so their count
	 * equals the post count.
	 */
	private int getFooterCount() {
		return getPostCount();
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		//divider not enabled
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		int type = getItemViewType(position);
		if (type == TYPE_DIVIDER || type == TYPE_HEADER) {
			return false;
		}
		return true;
	}

	@Override
	public int getCount() {
		// With n posts there are 1 + 2n rows; for 2 posts, row 0 is the header, 1 is post 0, 2 a
		// divider, 3 post 1, 4 a divider.
		return getHeaderCount()
				+ getPostCount()
				+ getFooterCount();
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_POST_HAS_IMAGE:
		case TYPE_POST_HAS_NO_IMAGE:
			// Posts sit at odd positions after the single header, so halving the offset gives the
			// index; position 3 gives (3 - 1) / 2 = 1.
			int postIndex = (position - getHeaderCount()) / 2;
			obj = owner.visiblePosts.get(postIndex);
			break;
		// Header and divider rows return null, which GlobalPostListItemClickListener checks before
		// opening a post.
		case TYPE_DIVIDER:
			break;
		case TYPE_HEADER:
			break;
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Type values must stay within 0 to getViewTypeCount() - 1 so the list can recycle rows per
	 * type.
	 */
	private static final int TYPE_POST_HAS_IMAGE = 1;
	private static final int TYPE_POST_HAS_NO_IMAGE = 2;
	private static final int TYPE_DIVIDER = 0;
	private static final int TYPE_HEADER = 3;
	
	@Override
	public int getItemViewType(int position) {
		if (position < getHeaderCount()) {
			return TYPE_HEADER;
		} else if ((position - getHeaderCount()) % 2 == 0) {
			PostContent content = owner.visiblePosts.get((position - getHeaderCount()) / 2);
			// A null or empty picture list selects the text-only layout, so rows with and without
			// image slots are never recycled into each other.
			if (content.pictures == null || content.pictures.size() == 0) {
				return TYPE_POST_HAS_NO_IMAGE;
			} else {
				return TYPE_POST_HAS_IMAGE;
			}
		}
		return TYPE_DIVIDER;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
		case TYPE_DIVIDER:
			view = getDividerView(convertView, parent);
			break;
		case TYPE_HEADER:
			view = getTypeView(convertView, parent);
			break;
		case TYPE_POST_HAS_IMAGE:
			view = getPostView(position, convertView, parent, true);
			break;
		case TYPE_POST_HAS_NO_IMAGE:
			view = getPostView(position, convertView, parent, false);
			break;
		default:
			view = new View(owner.getContext());
		}
		return view;
	}

	/**
	 * Dividers carry no data, so a recycled view is returned unchanged.
	 */
	private View getDividerView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getContext()).inflate(LayoutResources.eplay_view_list_view_divider, parent, false);
		}
		return convertView;
	}
	
	private View getTypeView(View convertView, ViewGroup parent) {
		TypeViewHolder typeHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getContext()).inflate(LayoutResources.eplay_l_post_list_type, parent, false);
			typeHolder = new TypeViewHolder(this);
			typeHolder.layout = (LinearLayout) convertView.findViewById(IdResources.layout1);
			convertView.setTag(typeHolder);
		} else {
			typeHolder = (TypeViewHolder) convertView.getTag();
		}

		// The strip is rebuilt from postTypes on every bind, so old items are removed first; this
		// also reruns the selection below.
		typeHolder.layout.removeAllViews();
		if (owner.postTypes != null) {
			// Icons are shown only when every type has one; if any URL is empty, every item gets
			// an empty URL so the strip stays uniform.
			boolean allHaveIcons = true;
			for (int i=0; i<owner.postTypes.size(); i++) {
				if (owner.postTypes.get(i).iconUrl.isEmpty()) {
					allHaveIcons = false;
					break;
				}
			}

			for (int i=0; i<owner.postTypes.size(); i++) {
				PostType info = owner.postTypes.get(i);
				int gameId = info.id;
				String iconUrl = "";
				if (allHaveIcons) {
					iconUrl = info.iconUrl;
				}
				String gameName = info.name;
				PostTypeItemView itemView = new PostTypeItemView(
						owner.getContext(), iconUrl, gameName);
				itemView.setOnClickListener(new GlobalPostListTypeClickListener(this, gameId, itemView));
				typeHolder.layout.addView(itemView);
				// Only the item whose id matches owner.typeId is pressed; when none matches,
				// selectedTypeView keeps its previous value.
				if (gameId == owner.typeId) {
					selectedTypeView = itemView;
					selectedTypeView.setPressed();
				}
			}
		}
		return convertView;
	}
	
	private View getPostView(int position, View convertView, ViewGroup parent, boolean showImage) {
		// getView calls this only for the two post row types, so getItem returns a post here.
		GlobalPostContent post = (GlobalPostContent) getItem(position);
		String key = post.getKey();
		View ret = convertView;
		View childView = null;
		GlobalPostItemHolder viewHolder = null;
		// The holder is tagged onto the avatar-frame wrapper, since that wrapper is what getView
		// returns and what the list later passes back as convertView.
		if (convertView == null) {
			if (showImage) {
				childView = LayoutInflater.from(owner.getContext()).inflate(LayoutResources.eplay_l_post_list_normal, parent, false);
			} else {
				childView = LayoutInflater.from(owner.getContext()).inflate(LayoutResources.eplay_l_post_list_no_image, parent, false);
			}
			viewHolder = new GlobalPostItemHolder(this);
			if (showImage) {
				viewHolder.imageLayout = (LinearLayout) childView.findViewById(IdResources.layoutImages);
				viewHolder.images = new SquareImageView[3];
				viewHolder.images[0] = (SquareImageView) childView.findViewById(IdResources.squareImageView1);
				viewHolder.images[1] = (SquareImageView) childView.findViewById(IdResources.squareImageView2);
				viewHolder.images[2] = (SquareImageView) childView.findViewById(IdResources.squareImageView3);
				viewHolder.images[0].setSizeRatio(0, 1, 1);
				viewHolder.images[1].setSizeRatio(0, 1, 1);
				viewHolder.images[2].setSizeRatio(0, 1, 1);
			}
			viewHolder.readView = (ReadView) childView.findViewById(IdResources.readView);
			viewHolder.userPhoto = (ImageView) childView.findViewById(IdResources.imageUserPhoto);
			viewHolder.userName = (TextView) childView.findViewById(IdResources.textUserName);
			viewHolder.passTime = (TextView) childView.findViewById(IdResources.textPassTime);
			viewHolder.replyView = (ReplyView) childView.findViewById(IdResources.replyView);
			viewHolder.likeView = (LikeView) childView.findViewById(IdResources.likeView);
			viewHolder.contentText = (TextView) childView.findViewById(IdResources.textContent);
			viewHolder.gameInfoView = (GameInfoView) childView.findViewById(IdResources.textGameInfo);
			ret = childView;
			ret = LayoutUtil.wrapWithAvatarFrame(owner.getContext(), (ViewGroup)ret);
			viewHolder.levelIcon = LayoutUtil.findAvatarFrame((ViewGroup)ret);
			ret.setTag(viewHolder);
		} else {
			viewHolder = (GlobalPostItemHolder) convertView.getTag();
			// A recycled row already showing the same key skips all rebinding; contentKey is
			// written only at the end, after a full bind.
			if (viewHolder.contentKey.equals(key)) {
				return convertView;
			}
		}

		//user name
		viewHolder.userName.setText(post.name);
		viewHolder.gameInfoView.setGameInfo(post.gameInfo);
		boolean isAdministrator = post.isOfficialAuthor();
		boolean isRefined = post.isBoutique();

		// Exactly one right-hand badge is chosen: official and boutique together, official only,
		// boutique only, or none. In the last case a badge left by a recycled row is cleared.
		if (isAdministrator && isRefined) {
			Drawable[] drawables = viewHolder.userName.getCompoundDrawables();
			// getCompoundDrawables returns left, top, right and bottom, and index 2 is the
			// right-hand icon. The icon replaces any that a recycled row left there.
			if (drawables.length == 4) {
				Drawable refinedAdminIcon = AppUtils.getDrawable(DrawableResources.eplay_post_author_refined);
				if (refinedAdminIcon != null) {
					refinedAdminIcon.setBounds(0, 0, refinedAdminIcon.getIntrinsicWidth(), refinedAdminIcon.getIntrinsicHeight());
					viewHolder.userName.setCompoundDrawables(null, null, refinedAdminIcon, null);
					viewHolder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
				}
			}
		} else if (isAdministrator) {
			Drawable[] drawables = viewHolder.userName.getCompoundDrawables();
			if (drawables.length == 4) {
				Drawable administrator = AppUtils.getDrawable(DrawableResources.eplay_post_administrator);
				if (administrator != null) {
					administrator.setBounds(0, 0, administrator.getIntrinsicWidth(), administrator.getIntrinsicHeight());
					viewHolder.userName.setCompoundDrawables(null, null, administrator, null);
					viewHolder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
				}
			}
		} else if (isRefined) {
			Drawable[] drawables = viewHolder.userName.getCompoundDrawables();
			if (drawables.length == 4) {
				Drawable refinedIcon = AppUtils.getDrawable(DrawableResources.eplay_post_refined);
				if (refinedIcon != null) {
					refinedIcon.setBounds(0, 0, refinedIcon.getIntrinsicWidth(), refinedIcon.getIntrinsicHeight());
					viewHolder.userName.setCompoundDrawables(null, null, refinedIcon, null);
					viewHolder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
				}
			}
		} else {
			Drawable[] drawables = viewHolder.userName.getCompoundDrawables();
			if (drawables.length == 4 && drawables[2] != null) {
				viewHolder.userName.setCompoundDrawables(null, null, null, null);
			}
		}
		viewHolder.passTime.setText(FormatUtil.formatPassTime(post.replyTime));
		viewHolder.replyView.setReplyCount(post.id, post.replyCount);
		viewHolder.likeView.setLikeCount(post.id, post.likeCount);
		viewHolder.likeView.enableLike(post.isFeatured(), true);
		viewHolder.likeView.setOnLikeSuccessListener(
				new GlobalPostListLikeListener(this, post));
		viewHolder.readView.setReadCount(post.id, post.checkCount);
		viewHolder.contentText.setText(post.content);
		// Empty text collapses the text view to zero height and pulls the pictures up with the
		// smaller margin. The else branch restores both, which recycled rows need.
		if (post.content.isEmpty()) {
			viewHolder.contentText.getLayoutParams().height = 0;
			if (showImage) {
				((ViewGroup.MarginLayoutParams)viewHolder.imageLayout.getLayoutParams()).topMargin = innerMargin;
			}
		} else {
			viewHolder.contentText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			if (showImage) {
				((ViewGroup.MarginLayoutParams)viewHolder.imageLayout.getLayoutParams()).topMargin = imageTopMargin;
			}
		}
		//images
		ImageLoader.load(0, post.photo, viewHolder.userPhoto);
		LayoutUtil.setAvatarFrame(viewHolder.userPhoto, viewHolder.levelIcon, post.rank);
		if (showImage) {
			// The image layout has exactly 3 slots, so only the first 3 pictures are shown here.
			for (int i=0; i < post.pictures.size() && i < 3; ++i) {
				ImageLoader.load(8, ((ImageInfo) post.pictures.get(i)).url, viewHolder.images[i]);
				viewHolder.images[i].setOnClickListener(new GlobalPostListImageClickListener(this, post, i));
				viewHolder.images[i].setVisibility(View.VISIBLE);
			}

			// Slots past the picture count are emptied, unhooked and made invisible so they keep
			// their space; one picture hides slots 1 and 2. With three or more pictures this loop
			// does not run.
			for (int i=post.pictures.size(); i < 3; ++i) {
				viewHolder.images[i].setImageDrawable(null);
				viewHolder.images[i].setOnClickListener(null);
				viewHolder.images[i].setVisibility(View.INVISIBLE);
			}
		}
		viewHolder.contentKey = key;
		return ret;
	}
}
