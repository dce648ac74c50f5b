/*
 * Supplies the rows of a post detail list built from the host view's post and replies. Positions
 * alternate: 0 is the post, every odd position is a divider, and each even position from 2 is a
 * reply. getItemViewType routes getView to the matching bind method. The post and reply binders
 * inflate a layout once, store its child views in a holder tagged on the row, and wrap the row in
 * an avatar frame. They return early when the holder's boundId already equals the item's key;
 * otherwise they refill every field and rebuild the image strip, sized from the screen width minus
 * the padding saved in the holder.
 */
package com.netease.eplay;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.LayoutUtil;
import com.netease.eplay.util.ScreenMetrics;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;

class PostContentAdapter extends BaseAdapter {

    /**
     * The owning view, read on every count, item and bind call for its post and replies; it also
     * supplies the context and string lookups.
     */
    final PostDetailView host;

    /**
     * Top margins of the image strip, read once in px. The post or reply margin applies below
     * non-empty text; innerMargin applies when the text view is collapsed to zero height.
     */
    private int postImageTopMargin = AppUtils.getDimenPx(DimenResources.post_content_post_image_layout_top_margin);
    private int replyImageTopMargin = AppUtils.getDimenPx(DimenResources.post_content_reply_image_layout_top_margin);
    private int innerMargin = AppUtils.getDimenPx(DimenResources.edimen_text_view_inner_margin);

    public PostContentAdapter(PostDetailView host) {
        this.host = host;
    }

    /**
     * Applies the size, plus margins where the params allow them, only when the view's current
     * laid-out size differs from w by h. A fresh ImageView reports 0 by 0, so it always gets
     * params unless both targets are 0. A null view is ignored. Existing params of a type other
     * than LinearLayout.LayoutParams receive the size but no margins.
     */
    private void applyLayoutParams(View view, int w, int h, int l, int t, int r, int b) {
        if (view != null) {
            final int width = view.getWidth();
            final int height = view.getHeight();
            if (width != w || height != h) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.width = w;
                    params.height = h;
                    if (params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).setMargins(l, t, r, b);
                    }
                }
                else {
                    // A new ImageView has no params yet, so LinearLayout params are created here
                    // and are in place before the caller adds the view to imagesLayout.
                    params = new LinearLayout.LayoutParams(w, h);
                    ((LinearLayout.LayoutParams) params).setMargins(l, t, r, b);
                }
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Binds the post row at position 0. Because of the early return on a matching key, fields are
     * refreshed only when the row last showed a different key.
     */
    private View bindPostView(int position, View convertView, ViewGroup parent) {
        PostContent post = (PostContent) getItem(position);
        String key = post.getKey();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(host.getContext());
            convertView = inflater.inflate(LayoutResources.eplay_l_post_content_post, parent, false);
            PostViewHolder holder = new PostViewHolder(this);

            holder.userPhoto = (ImageView) convertView.findViewById(IdResources.imageUserPhoto);
            holder.userName = (TextView) convertView.findViewById(IdResources.textUserName);
            holder.passTime = (TextView) convertView.findViewById(IdResources.textPassTime);
            holder.replyView = (ReplyView) convertView.findViewById(IdResources.replyView);
            holder.likeView = (LikeView) convertView.findViewById(IdResources.likeView);
            holder.contentText = (TextView) convertView.findViewById(IdResources.textContent);
            holder.imagesLayout = (LinearLayout) convertView.findViewById(IdResources.layoutImages);

            // Padding is read before the row is wrapped, so it is the inflated layout's own. It is
            // later subtracted from the screen width to size the images.
            int paddingLeft = convertView.getPaddingLeft();
            int paddingRight = convertView.getPaddingRight();
            holder.horizontalPadding = paddingLeft + paddingRight;

            // The wrapper replaces convertView and carries the tag, because the returned wrapper
            // is what ListView hands back on reuse.
            convertView = LayoutUtil.wrapWithAvatarFrame(host.getContext(), (ViewGroup) convertView);

            holder.avatarFrame = LayoutUtil.findAvatarFrame((ViewGroup) convertView);

            convertView.setTag(holder);
        }
        else {
            PostViewHolder holder = (PostViewHolder) convertView.getTag();
            if (holder.boundId.equals(key)) {
                return convertView;
            }
        }

        // The holder is read from the tag in both branches: fresh rows received it just above, and
        // recycled rows that failed the key check need it as well.
        PostViewHolder holder = (PostViewHolder) convertView.getTag();

        holder.userName.setText(post.name);

        // One badge goes at the end of the name: a combined badge when the author is official and
        // the post is boutique, otherwise the single badge that matches.
        boolean administrator = post.isOfficialAuthor();
        boolean refined = post.isBoutique();
        if (administrator && refined) {
            Drawable drawable = AppUtils.getDrawable(DrawableResources.eplay_post_author_refined);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            holder.userName.setCompoundDrawables(null, null, drawable, null);
            holder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
        }
        else if (administrator) {
            Drawable drawable = AppUtils.getDrawable(DrawableResources.eplay_post_administrator);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            holder.userName.setCompoundDrawables(null, null, drawable, null);
            holder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
        }
        else if (refined) {
            Drawable drawable = AppUtils.getDrawable(DrawableResources.eplay_post_refined);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            holder.userName.setCompoundDrawables(null, null, drawable, null);
            holder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
        }
        else {
            Drawable[] drawables = holder.userName.getCompoundDrawables();
            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the badge
            // slot; it is cleared only when something is there.
            if (drawables.length == 4 && drawables[2] != null) {
                holder.userName.setCompoundDrawables(null, null, null, null);
            }
        }

        holder.passTime.setText(FormatUtil.formatPassTime(post.replyTime));

        if (post.isHidden()) {
            // Hidden posts show an inline icon before the text. The icon's resource id is passed
            // as the img src, which HtmlImageGetter parses back to an int. The content is
            // HTML-escaped so characters such as < in user text stay literal.
            String fromHtml = "<img src='" + DrawableResources.eplay_top_post_inner + "'/>" + "  " + TextUtils.htmlEncode(post.content);
            float lineHeight = holder.contentText.getLineHeight();
            holder.contentText.setText(Html.fromHtml(fromHtml, new HtmlImageGetter(this, lineHeight), null));
        }
        else {
            holder.contentText.setText(post.content);

            boolean hasImage = false;
            if (!post.pictures.isEmpty()) {
                hasImage = true;
            }

            // Empty text collapses the text view to 0 height so it takes no space, and the image
            // strip then uses innerMargin instead of the larger gap used below text.
            if (post.content.isEmpty()) {
                holder.contentText.getLayoutParams().height = 0;
                if (hasImage) {
                    ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin = innerMargin;
                }
            }
            else {
                holder.contentText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (hasImage) {
                    ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin = postImageTopMargin;
                }
                else {
                    ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin = 0;
                }
            }
        }

        holder.replyView.setReplyCount(post.id, post.replyCount);
        holder.likeView.setLikeCount(post.id, post.likeCount);
        holder.likeView.enableLike(post.isFeatured(), false);
        holder.likeView.setOnLikeSuccessListener(new PostDetailLikeListener(this, post));

        ImageLoader.load(0, post.photo, holder.userPhoto);
        LayoutUtil.setAvatarFrame(holder.userPhoto, holder.avatarFrame, post.rank);

        // Image views are rebuilt on every full bind, so the strip holds no children from the item
        // this row showed before.
        holder.imagesLayout.removeAllViews();
        for (int i = 0; i < post.pictures.size(); i++) {
            ImageView imageView = new ImageView(AppUtils.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The width available to images, for example a 1080 px screen minus 60 px of padding
            // gives 1020.
            int layoutWidth = ScreenMetrics.getScreenWidth() - holder.horizontalPadding;

            // Only the last image skips its trailing margin, so the strip ends flush.
            bindPostImage((ImageInfo) post.pictures.get(i), imageView, layoutWidth, i == post.pictures.size() - 1);
            imageView.setOnClickListener(new PostDetailImageClickListener(this, post, i));

            holder.imagesLayout.addView(imageView);
        }

        PostDetailAuthorClickListener clickListener = new PostDetailAuthorClickListener(host, post);
        holder.userPhoto.setOnClickListener(clickListener);
        holder.userName.setOnClickListener(clickListener);
        holder.replyView.setOnClickListener(new PostDetailReplyClickListener(this, post));

        // The key is recorded after every field is filled; the early return above compares against
        // it.
        holder.boundId = key;

        return convertView;
    }

    /**
     * Tablets lay images in a row at a fixed dimen size, with a right margin between them. Other
     * devices use each image's own size, narrowed to layoutWidth with the height scaled to match,
     * and put a bottom margin between them. Entries without a url return at once, leaving the
     * ImageView unsized and empty.
     */
    private void bindPostImage(ImageInfo imageInfo, ImageView imageView, int layoutWidth, boolean isLast) {
        if (imageInfo == null || imageInfo.url == null) {
            return;
        }
        if (DeviceUtil.isTablet(host.getContext())) {
            int margin = AppUtils.getDimenPx(DimenResources.post_content_post_image_right_margin);
            int width = AppUtils.getDimenPx(DimenResources.post_content_post_image_width);
            int height = AppUtils.getDimenPx(DimenResources.post_content_post_image_height);
            if (width * 3 + 2 * margin > layoutWidth) {
                // shrink three images to fit the row, keeping their aspect ratio
                int scaledWidth = (layoutWidth - 2 * margin) / 3;
                // Example: width 300, height 200, margin 20 and layoutWidth 900 give 940 > 900.
                // The width becomes (900 - 40) / 3 = 286 and the height round(286 / 300 * 200) =
                // 191.
                height = Math.round((float) scaledWidth / width * height);
                width = scaledWidth;
            }
            applyLayoutParams(imageView, width, height, 0, 0, isLast ? 0 : margin, 0);
            ImageLoader.load(11, imageInfo.url, imageView);
        }
        else {
            int margin = AppUtils.getDimenPx(DimenResources.post_content_post_image_bottom_margin);
            int width = imageInfo.size.getWidth();
            int height = imageInfo.size.getHeight();
            if (width > layoutWidth) {
                // Only wider images are narrowed, never enlarged: 2000x1000 in a 1000 px row
                // becomes 1000x500, and the int cast truncates any fraction.
                height = (int) ((float) layoutWidth / (float) width * height);
                width = layoutWidth;
            }
            applyLayoutParams(imageView, width, height, 0, 0, 0, isLast ? 0 : margin);
            ImageLoader.load(10, imageInfo.url, imageView);
        }
    }

    /**
     * Binds a reply row at an even position from 2, using the same inflate, tag and key-check
     * scheme as the post row.
     */
    private View bindReplyView(int position, View convertView, ViewGroup parent) {
        ReplyContent reply = (ReplyContent) getItem(position);
        String key = reply.getKey();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(host.getContext());
            convertView = inflater.inflate(LayoutResources.eplay_l_post_content_replys, parent, false);

            ReplyViewHolder holder = new ReplyViewHolder(this);

            holder.userPhoto = (ImageView) convertView.findViewById(IdResources.imageUserPhoto);
            holder.userName = (TextView) convertView.findViewById(IdResources.textUserName);
            holder.likeView = (LikeView) convertView.findViewById(IdResources.likeView);
            holder.replyIndex = (TextView) convertView.findViewById(IdResources.textReplyIndex);
            holder.releaseTime = (TextView) convertView.findViewById(IdResources.textReleaseTime);
            holder.replyToFloor = (TextView) convertView.findViewById(IdResources.textReplyToFloor);
            holder.contentText = (TextView) convertView.findViewById(IdResources.textContent);
            holder.imagesLayout = (LinearLayout) convertView.findViewById(IdResources.layoutImages);

            int paddingLeft = convertView.getPaddingLeft();
            int paddingRight = convertView.getPaddingRight();
            int margin = 0;

            // Reply content sits beside the avatar, so the avatar's width and side margins are
            // added to the padding; this happens only for RelativeLayout params, otherwise nothing
            // is added. Example: an avatar of 40 with margins 8 and 12, plus padding 16 and 16,
            // gives 92.
            ViewGroup.LayoutParams params = holder.userPhoto.getLayoutParams();
            if (params != null && (params instanceof RelativeLayout.LayoutParams)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                margin = layoutParams.width + layoutParams.rightMargin + layoutParams.leftMargin;
            }

            holder.horizontalPadding = margin + (paddingLeft + paddingRight);

            convertView = LayoutUtil.wrapWithAvatarFrame(host.getContext(), (ViewGroup) convertView);

            holder.avatarFrame = LayoutUtil.findAvatarFrame((ViewGroup) convertView);

            convertView.setTag(holder);
        }
        else {
            ReplyViewHolder holder = (ReplyViewHolder) convertView.getTag();
            if (holder.boundId.equals(key)) {
                return convertView;
            }
        }

        ReplyViewHolder holder = (ReplyViewHolder) convertView.getTag();

        holder.userName.setText(reply.name);

        // Marks replies written by the post's own author.
        boolean isAuthor = reply.uid == host.post.uid;

        // the name view's tag remembers which badge is currently shown
        if (isAuthor && reply.isOfficialAuthor()) {
            // The badge drawable is reloaded only when the tag names a different badge, so a
            // recycled row already showing it is left alone.
            if (holder.userName.getTag() == null || !holder.userName.getTag().equals(1)) {
                Drawable drawable = AppUtils.getDrawable(DrawableResources.eplay_post_author_administrator);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                holder.userName.setCompoundDrawables(null, null, drawable, null);
                holder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
                holder.userName.setTag(1);
            }
        }
        else if (reply.isOfficialAuthor()) {
            if (holder.userName.getTag() == null || !holder.userName.getTag().equals(2)) {
                Drawable drawable = AppUtils.getDrawable(DrawableResources.eplay_post_administrator);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                holder.userName.setCompoundDrawables(null, null, drawable, null);
                holder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
                holder.userName.setTag(2);
            }
        }
        else if (isAuthor) {
            if (holder.userName.getTag() == null || !holder.userName.getTag().equals(3)) {
                Drawable drawable = AppUtils.getDrawable(DrawableResources.eplay_post_author);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                holder.userName.setCompoundDrawables(null, null, drawable, null);
                holder.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
                holder.userName.setTag(3);
            }
        }
        else {
            Drawable[] drawables = holder.userName.getCompoundDrawables();
            if (drawables.length == 4 && drawables[2] != null) {
                holder.userName.setCompoundDrawables(null, null, null, null);
            }
            // Clearing the tag ensures the next badge branch redraws on any later bind.
            holder.userName.setTag(null);
        }

        holder.likeView.setLikeCount(reply.id, reply.likeCount);
        // Whether a reply can be liked follows the post's isFeatured state, not the reply's.
        holder.likeView.enableLike(host.post.isFeatured(), false);
        holder.likeView.setOnLikeSuccessListener(new PostDetailReplyLikeListener(this, reply));

        String indexStr = String.format(host.getString(StringResources.etext_post_floor), reply.getSeq());
        holder.replyIndex.setText(indexStr);

        holder.releaseTime.setText(FormatUtil.formatReleaseTime((double) reply.postTime));

        // A positive toSeq names the floor being answered. Otherwise the label is set empty so a
        // recycled row drops the previous reply's text.
        int refReplySeq = reply.getToSeq();
        if (refReplySeq > 0) {
            String replyToStr = String.format(host.getString(StringResources.etext_reply_to_floor), refReplySeq);
            holder.replyToFloor.setText(replyToStr);
        }
        else {
            holder.replyToFloor.setText("");
        }

        holder.contentText.setText(reply.content);

        boolean hasImage = false;
        if (!reply.pictures.isEmpty()) {
            hasImage = true;
        }

        // Applies the same collapse rule as the post row, with the reply image margin.
        if (reply.content.isEmpty()) {
            holder.contentText.getLayoutParams().height = 0;
            if (hasImage) {
               ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin = innerMargin;
            }
        }
        else {
            holder.contentText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (hasImage) {
                ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin = replyImageTopMargin;
            }
            else {
                ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin = 0;
            }
        }

        ImageLoader.load(0, reply.photo, holder.userPhoto);
        LayoutUtil.setAvatarFrame(holder.userPhoto, holder.avatarFrame, reply.rank);

        holder.imagesLayout.removeAllViews();

        for (int i = 0; i < reply.pictures.size(); i++) {
            ImageView imageView = new ImageView(AppUtils.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int layoutWidth = ScreenMetrics.getScreenWidth() - holder.horizontalPadding;

            // Follows the same trailing-margin rule as the post images.
            bindReplyImage((ImageInfo) reply.pictures.get(i), imageView, layoutWidth, i == reply.pictures.size() - 1);
            imageView.setOnClickListener(new PostDetailReplyImageClickListener(this, reply, i));

            holder.imagesLayout.addView(imageView);
        }

        PostDetailAuthorClickListener clickListener = new PostDetailAuthorClickListener(host, reply);

        holder.userPhoto.setOnClickListener(clickListener);
        holder.userName.setOnClickListener(clickListener);

        // The key is recorded last, as in the post row.
        holder.boundId = key;

        return convertView;
    }

    /**
     * Reply images always use the fixed-size horizontal row on every device. They shrink the same
     * way as tablet post images when three do not fit.
     */
    private void bindReplyImage(ImageInfo imageInfo, ImageView imageView, int layoutWidth, boolean isLast) {
        if (imageInfo == null || imageInfo.url == null) {
            return;
        }
        int margin = AppUtils.getDimenPx(DimenResources.post_content_reply_image_right_margin);
        int width = AppUtils.getDimenPx(DimenResources.post_content_reply_image_width);
        int height = AppUtils.getDimenPx(DimenResources.post_content_reply_image_height);
        if (width * 3 + 2 * margin > layoutWidth) {
            // shrink three images to fit the row, keeping their aspect ratio
            int scaledWidth = (layoutWidth - 2 * margin) / 3;
            height = Math.round((float) scaledWidth / width * height);
            width = scaledWidth;
        }
        applyLayoutParams(imageView, width, height, 0, 0, isLast ? 0 : margin, 0);
        ImageLoader.load(12, imageInfo.url, imageView);
    }

    /**
     * Dividers carry no data, so any recycled view is returned unchanged.
     */
    private View getDividerView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(host.getContext());
            convertView = inflater.inflate(LayoutResources.eplay_view_list_view_divider, parent, false);
        }
        return convertView;
    }

    /**
     * Each item is followed by a divider, so the count is doubled: a post with 3 replies gives 8
     * rows. Without a post the count is 0 even if replies exist; null replies leave just the post
     * and its divider.
     */
    @Override
    public int getCount() {
        int size = 0;
        if (host.post != null) {
            size++;
            if (host.replies != null) {
                size += host.replies.size();
            }
        }
        return size * 2;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return host.post;
        }
        else if (position % 2 == 1) {
            return null;
        }
        else {
            // Even positions map back to reply indexes: position 4 is replies.get(1).
            return host.replies.get(position / 2 - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 0, 1 or 2, inside the range that getViewTypeCount allows. ListView recycles views
     * per type, so each bind method only receives views it created, and the holder casts match.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        else if (position % 2 == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                view = bindPostView(position, convertView, parent);
                break;
            case 1:
                view = bindReplyView(position, convertView, parent);
                break;
            case 2:
                view = getDividerView(convertView, parent);
                break;
            default:
                view = new View(host.getContext());
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        // Divider rows cannot be selected or clicked; post and reply rows can.
        return getItemViewType(position) != 2;
    }
}
