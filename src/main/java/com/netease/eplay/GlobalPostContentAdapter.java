/*
 * Feeds a list view with one post detail page: the host's post first, then its replies, with a
 * divider row after each. getCount, getItem and getItemViewType share one position scheme, and
 * getView dispatches on the type to build or rebind a post row, a reply row or a divider. Post and
 * reply rows keep their child views in a holder stored as the row's tag, along with the key of the
 * content last bound, so a recycled row already showing the same item is returned untouched.
 * Binding sets text, badges, like and reply counts, avatar frame and a rebuilt image strip, plus
 * click listeners for profiles, image previews and the reply editor.
 */
package com.netease.eplay;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.GlobalReplyContent;
import com.netease.eplay.content.ImageInfo;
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
import com.netease.eplay.view.GameInfoView;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;

class GlobalPostContentAdapter extends BaseAdapter {

  /**
   * Dimensions are read once, when the adapter is created. Post images use postImageTopMargin and
   * reply images use replyImageTopMargin below non-empty text; textInnerMargin is used when the
   * text view is collapsed.
   */
  private int postImageTopMargin  = AppUtils.getDimenPx(DimenResources.post_content_post_image_layout_top_margin);
  private int replyImageTopMargin = AppUtils.getDimenPx(DimenResources.post_content_reply_image_layout_top_margin);
  private int textInnerMargin     = AppUtils.getDimenPx(DimenResources.edimen_text_view_inner_margin);

  /**
   * The host supplies the context, strings, postContent and replies that every count, item lookup
   * and bind reads.
   */
  final GlobalPostView host;

  public GlobalPostContentAdapter(GlobalPostView host) {
    super();
    this.host = host;
  }


  // ---------------------- Views Create ----------------------

  private View getPostView(int pos, View convertView, ViewGroup parent) {

    GlobalPostContent postContent = (GlobalPostContent) getItem(pos);
    String id = postContent.getKey();
    View rtn;
    PostViewHolder vh;

    // A new row is inflated, its children are cached in a holder, and the raw layout is wrapped in
    // an avatar frame. The wrapper, not the raw view, carries the holder tag and is returned, so a
    // later convertView.getTag finds the holder.
    if (convertView == null) {
      View raw = LayoutInflater.from(host.getContext()).inflate(
        LayoutResources.eplay_l_post_content_post, parent, false
      );
      vh = new PostViewHolder(this);
      vh.userPhoto       = (ImageView) raw.findViewById(IdResources.imageUserPhoto);
      vh.userName        = (TextView)  raw.findViewById(IdResources.textUserName);
      vh.passTime        = (TextView)  raw.findViewById(IdResources.textPassTime);
      vh.replyView       = (ReplyView) raw.findViewById(IdResources.replyView);
      vh.likeView        = (LikeView)  raw.findViewById(IdResources.likeView);
      vh.contentText     = (TextView)  raw.findViewById(IdResources.textContent);
      vh.imagesLayout    = (LinearLayout) raw.findViewById(IdResources.layoutImages);
      vh.gameInfoView    = (GameInfoView) raw.findViewById(IdResources.textGameInfo);
      // The raw layout's padding is measured before wrapping, and it is later subtracted from the
      // screen width to give the widest an image may be.
      vh.horizontalPadding = raw.getPaddingLeft() + raw.getPaddingRight();
      View layout = LayoutUtil.wrapWithAvatarFrame(host.getContext(), (ViewGroup) raw);
      vh.avatarFrame     = LayoutUtil.findAvatarFrame((ViewGroup) layout);

      layout.setTag(vh);
      rtn = layout;
    } else {
      // The cast holds because getItemViewType and getViewTypeCount make the list hand back only
      // rows of the same type.
      vh = (PostViewHolder) convertView.getTag();
      // The row is already bound to this item
      if (vh.boundId.equals(id)) {
        // Returning early skips every rebind step, so fields of this same item changed since its
        // last bind are not reapplied by this call.
        rtn = convertView;
        return rtn;
      }
      rtn = convertView;
    }

    vh.userName.setText(postContent.name);
    vh.gameInfoView.setGameInfo(postContent.gameInfo);
    boolean isOfficialAuthor = postContent.isOfficialAuthor();
    boolean isRefined = postContent.isBoutique();
    // Badge priority is both flags, then official author, then refined. setCompoundDrawables
    // requires bounds to be set first, or the drawable has no size.
    if (isOfficialAuthor && isRefined) {
      Drawable badge = AppUtils.getDrawable(DrawableResources.eplay_post_author_refined);
      if (badge != null)
        badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
      vh.userName.setCompoundDrawables(null, null, badge, null);
      vh.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
    } else if (isOfficialAuthor) {
      Drawable badge = AppUtils.getDrawable(DrawableResources.eplay_post_administrator);
      if (badge != null)
        badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
      vh.userName.setCompoundDrawables(null, null, badge, null);
      vh.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
    } else if (isRefined){
      Drawable badge = AppUtils.getDrawable(DrawableResources.eplay_post_refined);
      if (badge != null)
        badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
      vh.userName.setCompoundDrawables(null, null, badge, null);
      vh.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
    } else {
      // With no badge, any right-hand drawable left by a previously bound item is cleared. Index 2
      // is the right drawable in getCompoundDrawables' left, top, right, bottom order.
      Drawable[] tmp = vh.userName.getCompoundDrawables();
      if (tmp.length == 4 && tmp[2] != null) {
        vh.userName.setCompoundDrawables(null, null, null, null);
      }
    }
    vh.passTime.setText(FormatUtil.formatPassTime(postContent.replyTime));
    vh.contentText.setText(postContent.content);

    boolean hasImages = !postContent.pictures.isEmpty();
    // Empty text collapses the text view to zero height, so images are placed only textInnerMargin
    // below it.
    if (postContent.content.isEmpty()) {
      vh.contentText.getLayoutParams().height = 0;
      if (hasImages) {
        ((MarginLayoutParams) vh.imagesLayout.getLayoutParams()).topMargin = textInnerMargin;
      }
    } else {
      vh.contentText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
      if (hasImages) {
        ((MarginLayoutParams) vh.imagesLayout.getLayoutParams()).topMargin = postImageTopMargin;
      } else {
        ((MarginLayoutParams) vh.imagesLayout.getLayoutParams()).topMargin = 0;
      }
    }

    vh.replyView.setReplyCount(postContent.id, postContent.replyCount);
    vh.likeView.setLikeCount  (postContent.id, postContent.likeCount);
    // The same isFeatured flag that makes GlobalPostReplyClickListener refuse replies is what is
    // passed to enableLike here.
    vh.likeView.enableLike(postContent.isFeatured(), true);
    // A new listener is attached on each bind, so a successful like increments the likeCount of
    // the content currently shown in this row.
    vh.likeView.setOnLikeSuccessListener(new GlobalPostLikeListener(this, postContent));

    ImageLoader.load(0, postContent.photo, vh.userPhoto);
    LayoutUtil.setAvatarFrame(vh.userPhoto, vh.avatarFrame, postContent.rank);
    // Image views are rebuilt on every bind rather than reused, so a recycled row never keeps the
    // previous item's pictures.
    vh.imagesLayout.removeAllViews();

    // Example: a 1080 px screen with 30 px padding on each side gives MAX_IMAGE_WIDTH 1080 - 60 =
    // 1020.
    final int MAX_IMAGE_WIDTH = ScreenMetrics.getScreenWidth() - vh.horizontalPadding;
    for (int i = 0; i < postContent.pictures.size(); i++) {

      ImageView imageView = new ImageView(AppUtils.getContext());
      imageView.setScaleType(ScaleType.CENTER_CROP);

      // The last image gets no trailing margin, so the strip ends flush with the row.
      boolean isFinal = i == postContent.pictures.size() - 1;
      ImageInfo imgInfo = (ImageInfo) postContent.pictures.get(i);
      bindPostImage(imgInfo, imageView, MAX_IMAGE_WIDTH, isFinal);

      imageView.setOnClickListener(new GlobalPostImageClickListener(this, postContent, i));
      vh.imagesLayout.addView(imageView);
    }

    // One listener is shared by the avatar and the name, so both open the same profile.
    GlobalPostAuthorClickListener userClickListener = new GlobalPostAuthorClickListener(host, postContent);
    vh.userPhoto.setOnClickListener(userClickListener);
    vh.userName.setOnClickListener(userClickListener);
    vh.replyView.setOnClickListener(new GlobalPostReplyClickListener(this, postContent));

    // The key is recorded only after a full bind, and the early-return check above compares
    // against it.
    vh.boundId = id;
    return rtn;
  }

  /**
   * Divider rows carry no data, so a recycled divider is returned as it is.
   */
  private View getDividerView(View convertView, ViewGroup parent) {
    View rtn;
    if (convertView == null) {
      rtn = LayoutInflater.from(host.getContext()).inflate(
        LayoutResources.eplay_view_list_view_divider, parent, false
      );
    } else {
      rtn = convertView;
    }
    return rtn;
  }

  /**
   * Sets the size, and margins (l, t, r, b) where the params are LinearLayout ones, unless the
   * view already measures exactly width by height.
   */
  private void applyLayoutSize(View view, int width, int height, int l, int t, int r, int b) {

    if (view == null) return;

    int ow = view.getWidth();
    int oh = view.getHeight();

    // A freshly created ImageView has not been laid out yet and reports 0 by 0, so here it returns
    // early only when 0 by 0 is requested.
    if (ow == width && oh == height) return;

    LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams != null) {
      layoutParams.width = width;
      layoutParams.height = height;
      if (layoutParams instanceof LinearLayout.LayoutParams) {
        ((LinearLayout.LayoutParams) layoutParams).setMargins(l, t, r, b);
      }
    } else {
      // Views made in the bind loops have no params yet, so LinearLayout params are created to
      // match the LinearLayout they are added to.
      layoutParams = new LinearLayout.LayoutParams(width, height);
      ((LinearLayout.LayoutParams) layoutParams).setMargins(l, t, r, b);
    }

    view.setLayoutParams(layoutParams);
  }

  /**
   * Wide screens size each post image as a fixed grid cell. Other screens keep each image's own
   * size, scaled down only when it is wider than MAX_WIDTH.
   */
  private void bindPostImage(ImageInfo imgInfo, ImageView imageView, int MAX_WIDTH, boolean isFinal) {

    // With no info or no url, the view is left unsized and unloaded, though the caller still adds
    // it to the strip.
    if (imgInfo == null || imgInfo.url == null) return;

    int width, height;
    if (DeviceUtil.isWideScreen(host.getContext())) {
      // Grid of up to three images per row, shrunk to fit the available width
      int margin = AppUtils.getDimenPx(DimenResources.post_content_post_image_right_margin);
      width      = AppUtils.getDimenPx(DimenResources.post_content_post_image_width);
      height     = AppUtils.getDimenPx(DimenResources.post_content_post_image_height);
      // Example: a 300 by 200 cell with a 10 px margin and MAX_WIDTH 800 gives 920 > 800, so neww
      // = 780 / 3 = 260 and height = round(260 / 300 * 200) = 173.
      if (width * 3 + margin * 2 > MAX_WIDTH) {
        int neww = (MAX_WIDTH - margin * 2) / 3;
        height = Math.round((float) neww / width * height);
        width = neww;
      }
      applyLayoutSize(imageView, width, height, 0, 0,
                      isFinal ? 0 : margin, 0);
      ImageLoader.load(11, imgInfo.url, imageView);

    } else {
      // One image per row at its own size, scaled down to the available width
      int margin = AppUtils.getDimenPx(DimenResources.post_content_post_image_bottom_margin);
      // The natural pixel size comes from imgInfo.size, which this branch needs to be non-null.
      width      = imgInfo.size.getWidth();
      height     = imgInfo.size.getHeight();
      // Example: a 2000 by 1500 image with MAX_WIDTH 1000 gives multi 0.5 and a size of 1000 by
      // 750. Narrower images are never scaled up, and the int cast truncates any fractional
      // height.
      if (width > MAX_WIDTH) {
        float multi = (float) MAX_WIDTH / width;
        width = MAX_WIDTH;
        height = (int) (height * multi);
      }
      // In this branch the margin goes on the bottom side instead of the right.
      applyLayoutSize(imageView, width, height, 0, 0,
                      0, isFinal ? 0 : margin);
      ImageLoader.load(10, imgInfo.url, imageView);
    }

  }

  /**
   * Builds or rebinds a reply row using the same recycle and skip rules as getPostView, adding the
   * floor labels and badges keyed to the post's author.
   */
  private View getReplyView(int pos, View convertView, ViewGroup parent) {

    GlobalReplyContent replyContent = (GlobalReplyContent) getItem(pos);
    String str = replyContent.getKey();
    View rtn;
    ReplyViewHolder vh;

    if (convertView == null) {
      View raw = LayoutInflater.from(host.getContext()).inflate(
        LayoutResources.eplay_l_post_content_replys, parent, false
      );
      vh = new ReplyViewHolder(this);
      vh.userPhoto    = (ImageView) raw.findViewById(IdResources.imageUserPhoto);
      vh.userName     = (TextView)  raw.findViewById(IdResources.textUserName);
      vh.likeView     = (LikeView)  raw.findViewById(IdResources.likeView);
      vh.replyIndex   = (TextView) raw.findViewById(IdResources.textReplyIndex);
      vh.releaseTime  = (TextView) raw.findViewById(IdResources.textReleaseTime);
      vh.replyToFloor = (TextView) raw.findViewById(IdResources.textReplyToFloor);
      vh.contentText  = (TextView) raw.findViewById(IdResources.textContent);
      vh.imagesLayout = (LinearLayout) raw.findViewById(IdResources.layoutImages);
      vh.gameInfoView = (GameInfoView) raw.findViewById(IdResources.textGameInfo);

      // Images sit beside the avatar, so its width and margins are taken off too
      int horizontalPadding = raw.getPaddingLeft() + raw.getPaddingRight();
      LayoutParams params = vh.userPhoto.getLayoutParams();
      if (params != null && params instanceof RelativeLayout.LayoutParams) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) params;
        // Example: 24 px padding on each side, a 96 px avatar and margins of 16 and 12 give 48 +
        // 96 + 28 = 172 px taken from the screen width.
        horizontalPadding += param.width + param.rightMargin;
        horizontalPadding += param.leftMargin;
      }
      vh.horizontalPadding = horizontalPadding;

      View layout = LayoutUtil.wrapWithAvatarFrame(host.getContext(), (ViewGroup) raw);
      vh.avatarFrame   = LayoutUtil.findAvatarFrame((ViewGroup) layout);

      layout.setTag(vh);
      rtn = layout;

    } else {
      vh = (ReplyViewHolder) convertView.getTag();
      // As for posts, a row already bound to this reply key is returned without any rebinding.
      if (vh.boundId.equals(str)) {
        rtn = convertView;
        return rtn;
      }
      rtn = convertView;
    }

    vh.userName.setText(replyContent.name);
    vh.gameInfoView.setGameInfo(replyContent.gameInfo);

    // The user name's tag remembers which badge it currently shows
    boolean isMAuthor = replyContent.uid == host.postContent.uid;
    if (isMAuthor && replyContent.isOfficialAuthor()) {
      // Tags 1, 2 and 3 mark the author-administrator, administrator and author badges. A drawable
      // is fetched only when the tag differs, so rebinding to the same badge kind skips the
      // lookup. The tag sits on the name view, so it never clashes with the holder tag on the row.
      if (vh.userName.getTag() == null || !vh.userName.getTag().equals(1)) {
        Drawable authorAdminBadge = AppUtils.getDrawable(DrawableResources.eplay_post_author_administrator);
        if (authorAdminBadge != null)
          authorAdminBadge.setBounds(0, 0, authorAdminBadge.getIntrinsicWidth(), authorAdminBadge.getIntrinsicHeight());
        vh.userName.setCompoundDrawables(null, null, authorAdminBadge, null);
        vh.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
        vh.userName.setTag(1);
      }
    } else if (replyContent.isOfficialAuthor()) {
      if (vh.userName.getTag() == null || !vh.userName.getTag().equals(2)) {
        Drawable adminBadge = AppUtils.getDrawable(DrawableResources.eplay_post_administrator);
        if (adminBadge != null)
          adminBadge.setBounds(0, 0, adminBadge.getIntrinsicWidth(), adminBadge.getIntrinsicHeight());
        vh.userName.setCompoundDrawables(null, null, adminBadge, null);
        vh.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
        vh.userName.setTag(2);
      }
    } else if (isMAuthor) {
      if (vh.userName.getTag() == null || !vh.userName.getTag().equals(3)) {
        Drawable postAuthor = AppUtils.getDrawable(DrawableResources.eplay_post_author);
        if (postAuthor != null)
          postAuthor.setBounds(0, 0, postAuthor.getIntrinsicWidth(), postAuthor.getIntrinsicHeight());
        vh.userName.setCompoundDrawables(null, null, postAuthor, null);
        vh.userName.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.post_content_post_author_padding));
        vh.userName.setTag(3);
      }
    } else {
      Drawable[] tmp = vh.userName.getCompoundDrawables();
      if (tmp.length == 4 && tmp[2] != null) {
        vh.userName.setCompoundDrawables(null, null, null, null);
      }
      // Clearing the tag makes the next badged bind of this row fetch its drawable again.
      vh.userName.setTag(null);
    }

    vh.likeView.setLikeCount   (replyContent.id, replyContent.likeCount);
    // Liking is enabled from the post's isFeatured flag, not from the reply's.
    vh.likeView.enableLike(host.postContent.isFeatured(), true);
    vh.likeView.setOnLikeSuccessListener(new GlobalPostReplyLikeListener(this, replyContent));

    // The floor label comes from a format string filled with the reply's sequence number.
    String text = String.format(host.getString(StringResources.etext_post_floor), replyContent.getSeq());
    vh.replyIndex.setText(text);
    vh.releaseTime.setText(FormatUtil.formatReleaseTime((double)replyContent.postTime));

    int toSeq = replyContent.getToSeq();
    // Only a positive toSeq shows a reply-to label. Otherwise the text is cleared, so a recycled
    // row does not keep the previous reply's label.
    if (toSeq > 0) {
      text = String.format(host.getString(StringResources.etext_reply_to_floor), toSeq);
      vh.replyToFloor.setText(text);
    } else {
      vh.replyToFloor.setText("");
    }

    vh.contentText.setText(replyContent.content);
    boolean hasImages = !replyContent.pictures.isEmpty();
    if (replyContent.content.isEmpty()) {
      vh.contentText.getLayoutParams().height = 0;
      if (hasImages) {
        ((MarginLayoutParams) vh.imagesLayout.getLayoutParams()).topMargin = textInnerMargin;
      }
    } else {
      vh.contentText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
      if (hasImages) {
        ((MarginLayoutParams) vh.imagesLayout.getLayoutParams()).topMargin = replyImageTopMargin;
      } else {
        ((MarginLayoutParams) vh.imagesLayout.getLayoutParams()).topMargin = 0;
      }
    }

    ImageLoader.load(0, replyContent.photo, vh.userPhoto);
    LayoutUtil.setAvatarFrame(vh.userPhoto, vh.avatarFrame, replyContent.rank);
    vh.imagesLayout.removeAllViews();

    // horizontalPadding here also includes the avatar's width and margins, so reply images get
    // less room than post images.
    final int MAX_IMAGE_WIDTH = ScreenMetrics.getScreenWidth() - vh.horizontalPadding;
    for (int i = 0; i < replyContent.pictures.size(); i++) {
      ImageView imageView = new ImageView(AppUtils.getContext());
      imageView.setScaleType(ScaleType.CENTER_CROP);

      boolean isFinal = i == replyContent.pictures.size() - 1;
      ImageInfo imgInfo = (ImageInfo) replyContent.pictures.get(i);
      // Reply images always use the grid sizing, whatever the screen width.
      bindReplyImage(imgInfo, imageView, MAX_IMAGE_WIDTH, isFinal);

      imageView.setOnClickListener(new GlobalPostReplyImageClickListener(this, replyContent, i));
      vh.imagesLayout.addView(imageView);
    }

    GlobalPostAuthorClickListener userClickListener = new GlobalPostAuthorClickListener(host, replyContent);
    vh.userPhoto.setOnClickListener(userClickListener);
    vh.userName.setOnClickListener(userClickListener);

    vh.boundId = str;
    return rtn;
  }

  /**
   * Sizes a reply image as one cell of a three-per-row grid, using the reply dimensions and the
   * same shrink rule as the wide-screen post branch.
   */
  private void bindReplyImage(ImageInfo imgInfo, ImageView imageView, int MAX_WIDTH, boolean isFinal) {

    if (imgInfo == null || imgInfo.url == null) return;

    int width, height;
    int margin = AppUtils.getDimenPx(DimenResources.post_content_reply_image_right_margin);
    width = AppUtils.getDimenPx(DimenResources.post_content_reply_image_width);
    height = AppUtils.getDimenPx(DimenResources.post_content_reply_image_height);
    // Example: a 200 by 200 cell with an 8 px margin and MAX_WIDTH 500 gives 616 > 500, so neww =
    // 484 / 3 = 161 and height = round(161 / 200 * 200) = 161.
    if (width * 3 + margin * 2 > MAX_WIDTH) {
      int neww = (MAX_WIDTH - margin * 2) / 3;
      height = Math.round((float) neww / width * height);
      width = neww;
    }
    applyLayoutSize(imageView, width, height, 0, 0,
                    isFinal ? 0 : margin, 0);
    ImageLoader.load(12, imgInfo.url, imageView);
  }


  // ---------------------- Adapter Impls ----------------------

  // Every item is followed by a divider row
  @Override
  public int getCount() {
    // Example: a post with 3 replies gives count 4 and 8 rows: 0 is the post, 2, 4 and 6 are
    // replies, and 1, 3, 5 and 7 are dividers. With no post there are no rows, even if replies are
    // present.
    int count = 0;
    if (host.postContent != null) {
      count = 1;
      if (host.replies != null) {
        count += host.replies.size();
      }
    }
    return 2 * count;
  }

  // Position 0 is the post, odd positions are dividers, other even positions are replies
  @Override
  public Object getItem(int i) {
    if (i == 0) {
      return host.postContent;
    } else if (i % 2 == 1) {
      return null;
    } else {
      // Even positions map to reply indexes through i / 2 - 1, so 2 gives 0, 4 gives 1 and 6 gives
      // 2.
      return host.replies.get(i / 2 - 1);
    }
  }

  @Override
  public long getItemId(int i) { return i; }

  @Override
  public int getItemViewType(int position) {
    // Types are 0 for the post, 1 for a reply and 2 for a divider. Each value must stay below
    // getViewTypeCount.
    return position == 0 ? 0 : (position %2 == 1 ? 2 : 1);
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {
    View rtn;
    switch (getItemViewType(i)) {
      case 0:
        rtn = getPostView(i, convertView, parent);
        break;

      case 1:
        rtn = getReplyView(i, convertView, parent);
        break;

      case 2:
        rtn = getDividerView(convertView, parent);
        break;

      default:
        // getItemViewType returns only 0, 1 or 2, so this branch is not reached.
        rtn = new View(host.getContext());
    }
    return rtn;
  }

  @Override
  public int getViewTypeCount() {
    // There is one type for each row kind, so recycled views come back only to the same kind.
    return 3;
  }

  @Override
  public boolean isEnabled(int position) {
    // Divider rows cannot be clicked or selected, while post and reply rows can.
    return getItemViewType(position) != 2;
  }
}
