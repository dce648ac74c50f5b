/*
 * Feeds the refined post list from the owning view's posts list, two rows per post: an even
 * position shows the post and the odd position after it shows a divider. Post rows use one of two
 * layouts, with or without a picture strip, so with the divider there are three view types that
 * the list recycles separately. getPostView inflates a row once, keeps its child views in a
 * PostListHolder, and rebinds it only when the recycled row last showed a different post key. Like
 * and picture-click listeners are created on each bind and hold the PostContent itself.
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

class RefinedPostListAdapter extends BaseAdapter {
    final RefinedPostListView owner;
    /**
     * Top margin for the picture strip when the post has text, read once from resources in the
     * constructor.
     */
    private int imageMarginTop;
    /**
     * Top margin for the picture strip when the post's text is empty, also read once in the
     * constructor.
     */
    private int textMargin;

    public RefinedPostListAdapter(RefinedPostListView owner) {
        super();
        this.imageMarginTop = AppUtils.getDimenPx(
                DimenResources.edimen_post_list_post_image_layout_marginTop);
        this.textMargin = AppUtils.getDimenPx(
                DimenResources.edimen_text_view_inner_margin);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Each post takes two rows, its body and then a divider, so 5 posts give 10 rows.
        return this.owner.posts.size() * 2;
    }

    @Override
    public Object getItem(int position) {
        // Both rows of a pair map to the same post: positions 6 and 7 both return post 3, so a
        // divider row also returns its post.
        return this.owner.posts.get(position / 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The three types are 0 for a post with pictures, 1 for a post without, and 2 for a
        // divider. getItemViewType must stay within 0 to 2 for the list's recycling.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Odd positions are dividers. An even position picks its layout by whether its post has at
        // least one picture; for example, position 4 looks at post 2.
        if (position % 2 == 0) {
            PostContent pc = (PostContent) this.owner.posts.get(position / 2);
            if (pc.pictures != null && pc.pictures.size() != 0) {
                type = 0;
            } else {
                type = 1;
            }
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * The returned view is the wrapper from LayoutUtil.wrapWithAvatarFrame, and the holder lives in
     * its tag. A recycled row already bound to the same key is returned untouched, so later
     * changes to that PostContent are not re-read here.
     */
    private View getPostView(int position, View view, ViewGroup parent, boolean hasPhoto) {
        View holderView;
        PostContent pc = (PostContent) this.getItem(position);
        String contentKey = pc.getKey();
        PostListHolder holder;
        // A new row: inflate the layout matching hasPhoto and look up its child views once into a
        // new holder.
        if (view == null) {
            if (hasPhoto) {
                view = LayoutInflater.from(this.owner.getContext()).inflate(
                        LayoutResources.eplay_l_post_list_normal, parent, false);
            } else {
                view = LayoutInflater.from(this.owner.getContext()).inflate(
                        LayoutResources.eplay_l_post_list_no_image, parent, false);
            }
            holder = new PostListHolder(this);
            if (hasPhoto) {
                // Only the picture layout has the strip and slots, so a holder from the text-only
                // layout leaves these fields null.
                holder.imagesLayout = (LinearLayout) view.findViewById(IdResources.layoutImages);
                // The layout has three picture slots, so the binding loop below shows at most
                // three pictures per post.
                holder.imageViews = new SquareImageView[3];
                holder.imageViews[0] = (SquareImageView) view.findViewById(IdResources.squareImageView1);
                holder.imageViews[1] = (SquareImageView) view.findViewById(IdResources.squareImageView2);
                holder.imageViews[2] = (SquareImageView) view.findViewById(IdResources.squareImageView3);
                // Each slot gets the same size ratio, and it is set once at inflation rather than
                // on every bind.
                holder.imageViews[0].setSizeRatio(0, 1, 1);
                holder.imageViews[1].setSizeRatio(0, 1, 1);
                holder.imageViews[2].setSizeRatio(0, 1, 1);
            }
            holder.readView = (ReadView) view.findViewById(IdResources.readView);
            holder.avatarImage = (ImageView) view.findViewById(IdResources.imageUserPhoto);
            holder.nameText = (TextView) view.findViewById(IdResources.textUserName);
            holder.timeText = (TextView) view.findViewById(IdResources.textPassTime);
            holder.replyCountView = (ReplyView) view.findViewById(IdResources.replyView);
            holder.likeView = (LikeView) view.findViewById(IdResources.likeView);
            holder.contentText = (TextView) view.findViewById(IdResources.textContent);
            holderView = LayoutUtil.wrapWithAvatarFrame(this.owner.getContext(), (ViewGroup) view);
            holder.extraIcon = LayoutUtil.findAvatarFrame((ViewGroup) holderView);
            holderView.setTag(holder);
        } else {
            // A recycled row comes from the same view type, so its holder has picture slots
            // exactly when hasPhoto is true. contentKey is assigned at the end of each bind, so it
            // is set by the time a row is recycled.
            holder = (PostListHolder) view.getTag();
            if (holder.contentKey.equals(contentKey)) {
                return view;
            }
            // A recycled row is rebound in place and returned as it came, already wrapped.
            holderView = view;
        }
        holder.nameText.setText(pc.name);
        boolean isAdministrator = pc.isOfficialAuthor();
        boolean isRefined = pc.isBoutique();
        Drawable drawable;
        Drawable[] drawables;
        // A badge goes into the right-hand compound slot, replacing a recycled row's. Posts with
        // neither flag clear the slot.
        if (isAdministrator && isRefined) {
            drawables = holder.nameText.getCompoundDrawables();
            // getCompoundDrawables gives the four slots left, top, right and bottom; index 2, the
            // right slot, holds the badge.
            if (drawables.length == 4) {
                drawable = AppUtils.getDrawable(
                        DrawableResources.eplay_post_author_refined);
                // If the badge drawable can't be resolved, the name keeps whatever badge a
                // recycled row had.
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so the badge is given its
                    // intrinsic size.
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    holder.nameText.setCompoundDrawables(
                            null, null, drawable, null);
                    holder.nameText.setCompoundDrawablePadding(
                            AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
                }
            }
        } else if (isAdministrator) {
            drawables = holder.nameText.getCompoundDrawables();
            if (drawables.length == 4) {
                drawable = AppUtils.getDrawable(
                        DrawableResources.eplay_post_administrator);
                if (drawable != null) {
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    holder.nameText.setCompoundDrawables(
                            null, null, drawable, null);
                    holder.nameText.setCompoundDrawablePadding(
                            AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
                }
            }
        } else if (isRefined) {
            drawables = holder.nameText.getCompoundDrawables();
            if (drawables.length == 4) {
                drawable = AppUtils.getDrawable(
                        DrawableResources.eplay_post_refined);
                if (drawable != null) {
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    holder.nameText.setCompoundDrawables(
                            null, null, drawable, null);
                    holder.nameText.setCompoundDrawablePadding(
                            AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
                }
            }
        } else {
            drawables = holder.nameText.getCompoundDrawables();
            // Only a right-hand badge left over from an earlier bind needs clearing.
            if (drawables.length == 4 && drawables[2] != null) {
                holder.nameText.setCompoundDrawables(null, null, null, null);
            }
        }
        holder.timeText.setText(FormatUtil.formatPassTime(pc.replyTime));
        holder.replyCountView.setReplyCount(pc.id, pc.replyCount);
        holder.likeView.setLikeCount(pc.id, pc.likeCount);
        holder.likeView.enableLike(pc.isFeatured(), false);
        // A new listener replaces the previous post's listener on each bind, so a like increments
        // the post the row now shows.
        holder.likeView.setOnLikeSuccessListener(new RefinedPostListLikeListener(this, pc));
        holder.readView.setReadCount(pc.id, pc.checkCount);
        holder.contentText.setText(pc.content);
        // Empty text collapses the text view to height 0 and uses the text margin above the
        // picture strip. Otherwise the height is -2, which is WRAP_CONTENT, and the strip uses the
        // image margin. Both branches set both values because a recycled row may come from the
        // other case.
        if (pc.content.isEmpty()) {
            holder.contentText.getLayoutParams().height = 0;
            if (hasPhoto) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                        holder.imagesLayout.getLayoutParams();
                marginParams.topMargin = this.textMargin;
            }
        } else {
            holder.contentText.getLayoutParams().height = -2;
            if (hasPhoto) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                        holder.imagesLayout.getLayoutParams();
                marginParams.topMargin = this.imageMarginTop;
            }
        }
        ImageLoader.load(0, pc.photo, holder.avatarImage);
        LayoutUtil.setAvatarFrame(holder.avatarImage, holder.extraIcon, pc.rank);
        if (hasPhoto) {
            // At most three slots are filled: a post with 5 pictures shows the first 3. Each
            // slot's listener still gets the whole list together with that slot's index.
            for (int i = 0; i < pc.pictures.size() && i < 3; i++) {
                ImageLoader.load(8, ((ImageInfo) pc.pictures.get(i)).url,
                        holder.imageViews[i]);
                holder.imageViews[i].setOnClickListener(
                        new RefinedPostListImageClickListener(this, pc, i));
                holder.imageViews[i].setVisibility(View.VISIBLE);
            }
            // Clears and hides the slots a recycled row may still show. For a post with 1 picture,
            // slots 1 and 2 are emptied. INVISIBLE rather than GONE keeps their space in the
            // strip. With 3 or more pictures the loop does not run.
            for (int i = pc.pictures.size(); i < 3; i++) {
                holder.imageViews[i].setImageDrawable(null);
                holder.imageViews[i].setOnClickListener(null);
                holder.imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
        // Recorded last, so a later bind skips the row only after a full bind for this key.
        holder.contentKey = contentKey;
        return holderView;
    }

    private View getDividerView(View view, ViewGroup parent) {
        // Divider rows carry no data, so a recycled divider is returned unchanged.
        if (view == null) {
            view = LayoutInflater.from(this.owner.getContext()).inflate
                    (LayoutResources.eplay_view_list_view_divider, parent, false);
        }
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View result;
        // The branch follows getItemViewType, so each recycled view reaches the builder for its
        // own type.
        switch (getItemViewType(position)) {
            case 0:
                result = this.getPostView(position, view, parent, true);
                break;
            case 1:
                result = this.getPostView(position, view, parent, false);
                break;
            case 2:
                result = this.getDividerView(view, parent);
                break;
            default:
                return new View(this.owner.getContext());
        }
        return result;
    }
}
