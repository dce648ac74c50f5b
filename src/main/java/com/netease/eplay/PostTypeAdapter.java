/*
 * Lays out the post list as one flat sequence of rows: a post type bar at position 0, then an
 * optional refined-posts title, the top posts and the normal posts, each followed by a divider.
 * Row type and backing item are both computed from the position and the section sizes held in
 * PostListView, so the adapter keeps no list of its own and must be notified after any change to
 * those collections. getView builds or recycles a view per row type, keeps holder objects as view
 * tags and skips rebinding when a recycled row already shows the same post.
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
import com.netease.eplay.content.PostType;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.LayoutUtil;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.PostTypeItemView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

import java.util.Locale;

class PostTypeAdapter extends BaseAdapter {
  final PostListView owner;
  /**
   * The type bar item whose id matched typeId during the latest bind of the bar.
   */
  PostTypeItemView selectedView;

  public PostTypeAdapter(PostListView owner) {
    this.owner = owner;
  }

  @Override
  public int getViewTypeCount() {
    // Android requires every value from getItemViewType to be below this count; the six constants
    // below use 0 to 5.
    return 6;
  }

  /**
   * Post rows are split by whether they have pictures, so a recycled view always has the layout,
   * and image slots, that its row type expects.
   */
  public final static int TYPE_DIVIDER = 1, TYPE_TOP_POST = 2, TYPE_POST_WITH_IMAGES = 3,
      TYPE_POST_WITHOUT_IMAGES = 4, TYPE_POST_TYPE_TITLE = 5, TYPE_REFINED_TITLE = 0;

  private int getHeaderCount() {
    return 1; // post type bar
  }

  private int getTypeCount() {
    return owner.refinedCount == 0 ? 0 : 1; // refined post title row
  }

  private int getTopCount() {
    return owner.topPosts.isEmpty() ? 0 : owner.topPosts.size();
  }

  private int getNormalCount() {
    return owner.normalPosts.size();
  }

  private int getSectionCount() {
    return getTypeCount() + getTopCount() + getNormalCount();
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public int getCount() {
    // Every section row except the type bar is followed by a divider, so the total is 1 + 2 ×
    // (title + top + normal). Example: a refined title, 2 top posts and 3 normal posts give 1 + 2
    // × 6 = 13 rows.
    return getHeaderCount() + getTypeCount() + getTopCount() + getNormalCount() + getSectionCount();
  }

  @Override
  public Object getItem(int position) {
    Object result = null;
    int type = getItemViewType(position);
    switch (type) {
      case TYPE_TOP_POST:
        // Row and divider pairs make the index half the offset into the section. Example with one
        // refined title: position 5 gives (5 − 1 − 2) / 2 = 1, the second top post. Title rows and
        // dividers return null.
        result = owner.topPosts.get((position - getHeaderCount() - getTypeCount() * 2) / 2);
        break;
      case TYPE_POST_WITH_IMAGES:
      case TYPE_POST_WITHOUT_IMAGES:
        result = owner.normalPosts.get(
            (position - getHeaderCount() - getTypeCount() * 2 - getTopCount() * 2) / 2);
        break;
    }
    return result;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    int result;
    // Each branch strips the sections before it; within a section, an even offset is the content
    // row and an odd one is its divider. Normal rows look at the post's pictures, so this reads
    // normalPosts and must only be asked for positions below getCount.
    if (position < getHeaderCount())
      result = TYPE_POST_TYPE_TITLE;
    else if (position - getHeaderCount() < getTypeCount() * 2)
      result = ((position - getHeaderCount()) % 2 == 0) ? TYPE_REFINED_TITLE : TYPE_DIVIDER;
    else if (position - getHeaderCount() - getTypeCount() * 2 < getTopCount() * 2)
      result = (position - getHeaderCount() - getTypeCount() * 2) % 2 == 0 ? TYPE_TOP_POST : TYPE_DIVIDER;
    else
      result = (position - getHeaderCount() - getTypeCount() * 2 - getTopCount() * 2) % 2 == 0 ?
          ((owner.normalPosts.get((position - getHeaderCount() - getTypeCount() * 2 - getTopCount() * 2) / 2)
              .pictures == null ||
              owner.normalPosts.get((position - getHeaderCount() - getTypeCount() * 2 - getTopCount() * 2) / 2)
                  .pictures
                  .size() == 0) ?
              TYPE_POST_WITHOUT_IMAGES : TYPE_POST_WITH_IMAGES) : TYPE_DIVIDER;
    return result;
  }

  @Override
  public boolean isEnabled(int position) {
    // Only content rows and the refined title respond to taps; the type bar and the dividers are
    // disabled, which is why areAllItemsEnabled returns false.
    return (getItemViewType(position) == TYPE_REFINED_TITLE || getItemViewType(position) ==
        TYPE_TOP_POST ||
        getItemViewType(position) == TYPE_POST_WITH_IMAGES ||
        getItemViewType(position) == TYPE_POST_WITHOUT_IMAGES);
  }

  /**
   * Both margins are read once when the adapter is built and reused for every post row.
   */
  private int postImageTopMargin = AppUtils.getDimenPx(
      DimenResources.edimen_post_list_post_image_layout_marginTop),
      innerMargin = AppUtils.getDimenPx(DimenResources.edimen_text_view_inner_margin);

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    int type = getItemViewType(position);
    switch (type) {
      case TYPE_DIVIDER:
        view = getDividerView(position, convertView, parent);
        break;
      case TYPE_TOP_POST:
        view = getTopView(position, convertView, parent);
        break;
      case TYPE_POST_WITH_IMAGES:
        view = getPostView(position, convertView, parent, true);
        break;
      case TYPE_POST_WITHOUT_IMAGES:
        view = getPostView(position, convertView, parent, false);
        break;
      case TYPE_POST_TYPE_TITLE:
        view = getTypeView(convertView, parent);
        break;
      case TYPE_REFINED_TITLE:
        view = getRefinedView(convertView, parent);
        break;
      default:
        view = new View(owner.getContext());
        break;
    }
    return view;
  }

  private View getRefinedView(View convertView, ViewGroup parent) {
    // The fixed label is set only when the row is inflated; the count text is refreshed on every
    // bind because refinedCount can change between binds.
    if (convertView == null) {
      convertView = LayoutInflater.from(owner.getContext()).inflate(
          LayoutResources.eplay_l_post_list_refined, parent, false);
      TextView textView1 = (TextView) convertView.findViewById(IdResources.textView1);
      textView1.setText(AppUtils.getString(StringResources.etext_refined_post));
    }
    ((TextView) convertView.findViewById(IdResources.textView2)).setText(
        String.format(Locale.getDefault(), AppUtils.getString(StringResources.etext_refined_post_count),
            owner.refinedCount));
    return convertView;
  }

  private View getTypeView(View convertView, ViewGroup parent) {
    LayoutHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(owner.getContext()).inflate(
          LayoutResources.eplay_l_post_list_type, parent, false);
      holder = new LayoutHolder(this);
      holder.layout = (LinearLayout) convertView.findViewById(IdResources.layout1);
      convertView.setTag(holder);
    } else {
      holder = (LayoutHolder) convertView.getTag();
    }
    // The bar is emptied and rebuilt on every bind, one PostTypeItemView per type with its own
    // click listener; the view for the current typeId is pressed and kept in selectedView.
    holder.layout.removeAllViews();
    if (owner.typeList != null) {
      for (int i = 0; i < owner.typeList.size(); ++i) {
        PostType postType = owner.typeList.get(i);
        int gameId = postType.id;
        String gameName = postType.name;
        PostTypeItemView view = new PostTypeItemView(owner.getContext(), null,
            gameName);
        view.setOnClickListener(new PostListTypeClickListener(this, gameId, view));
        holder.layout.addView(view);
        if (gameId == owner.typeId) {
          selectedView = view;
          selectedView.setPressed();
        }
      }
    }
    return convertView;
  }

  private View getPostView(int position, View convertView, ViewGroup parent, boolean hasImages) {
    PostItemHolder holder;
    PostContent post = (PostContent) getItem(position);
    String contentKey = post.getKey();
    View view;
    if (convertView == null) {
      if (hasImages)
        view = LayoutInflater.from(owner.getContext()).inflate(
            LayoutResources.eplay_l_post_list_normal, parent, false);
      else
        view = LayoutInflater.from(owner.getContext()).inflate(
            LayoutResources.eplay_l_post_list_no_image, parent, false);
      holder = new PostItemHolder(this);

      if (hasImages) {
        holder.imagesLayout = (LinearLayout) view
            .findViewById(IdResources.layoutImages);
        holder.imageViews = new SquareImageView[3];
        holder.imageViews[0] = (SquareImageView) view
            .findViewById(IdResources.squareImageView1);
        holder.imageViews[1] = (SquareImageView) view
            .findViewById(IdResources.squareImageView2);
        holder.imageViews[2] = (SquareImageView) view
            .findViewById(IdResources.squareImageView3);
        holder.imageViews[0].setSizeRatio(0, 1, 1);
        holder.imageViews[1].setSizeRatio(0, 1, 1);
        holder.imageViews[2].setSizeRatio(0, 1, 1);
      }
      holder.readView = (ReadView) view.findViewById(IdResources.readView);
      holder.avatarImage = (ImageView) view
          .findViewById(IdResources.imageUserPhoto);
      holder.nameText = (TextView) view
          .findViewById(IdResources.textUserName);
      holder.timeText = (TextView) view
          .findViewById(IdResources.textPassTime);
      holder.replyCountView = (ReplyView) view.findViewById(IdResources.replyView);
      holder.likeView = (LikeView) view.findViewById(IdResources.likeView);
      holder.contentText = (TextView) view.findViewById(IdResources.textContent);
      // The row is wrapped in an avatar frame after its children are looked up. The holder is
      // tagged on the wrapper because that is the view the list hands back as convertView.
      view = LayoutUtil.wrapWithAvatarFrame(owner.getContext(), (ViewGroup) view);
      holder.extraIcon = LayoutUtil.findAvatarFrame((ViewGroup) view);
      view.setTag(holder);
    } else {
      holder = (PostItemHolder) convertView.getTag();
      // A recycled row already showing the same content key is returned as is, skipping every
      // setter below.
      if (holder.contentKey.equals(contentKey))
        return convertView;
      view = convertView;
    }
    holder.nameText.setText(post.name);
    // Both flags choose the combined badge and a single flag chooses its own badge. Neither flag
    // clears any badge a recycled row left at the end position.
    boolean isAdministrator = post.isOfficialAuthor();
    boolean isRefinedAuthor = post.isBoutique();
    if (isAdministrator && isRefinedAuthor) {
      // Index 2 of the compound drawables is the end (right) drawable. The icon replaces any that
      // a recycled row left there.
      Drawable[] drawables = holder.nameText.getCompoundDrawables();

      if (drawables.length == 4) {
        Drawable icon = AppUtils.getDrawable(DrawableResources.eplay_post_author_refined);
        if (icon != null) {
          icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
          holder.nameText.setCompoundDrawables(null, null, icon, null);
          holder.nameText.setCompoundDrawablePadding(
              AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
        }
      }
    } else if (isAdministrator) {
      Drawable[] drawables = holder.nameText.getCompoundDrawables();

      if (drawables.length == 4) {
        Drawable icon = AppUtils.getDrawable(DrawableResources.eplay_post_administrator);
        if (icon != null) {
          icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
          holder.nameText.setCompoundDrawables(null, null, icon, null);
          holder.nameText.setCompoundDrawablePadding(
              AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
        }
      }
    } else if (isRefinedAuthor) {
      Drawable[] drawables = holder.nameText.getCompoundDrawables();
      if (drawables.length == 4) {
        Drawable icon = AppUtils.getDrawable(DrawableResources.eplay_post_refined);
        if (icon != null) {
          icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
          holder.nameText.setCompoundDrawables(null, null, icon, null);
          holder.nameText.setCompoundDrawablePadding(
              AppUtils.getDimenPx(DimenResources.post_list_post_author_padding));
        }
      }
    } else {
      Drawable[] drawables = holder.nameText.getCompoundDrawables();
      if (drawables.length == 4) {
        if (drawables[2] != null) {
          holder.nameText.setCompoundDrawables(null, null, null, null);
        }
      }
    }
    holder.timeText.setText(FormatUtil.formatPassTime(post.replyTime));
    holder.replyCountView.setReplyCount(post.id, post.replyCount);
    holder.likeView.setLikeCount(post.id, post.likeCount);
    holder.likeView.enableLike(post.isFeatured(), false);
    holder.likeView.setOnLikeSuccessListener(new PostListLikeListener(this, post));
    holder.readView.setReadCount(post.id, post.checkCount);
    holder.contentText.setText(post.content);

    // A post without text collapses the text view to zero height and pulls the pictures up to the
    // smaller inner margin; otherwise the text wraps and the pictures get the regular top margin.
    if (post.content.isEmpty()) {
      holder.contentText.getLayoutParams().height = 0;
      if (hasImages) {
        ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin =
            innerMargin;
      }
    } else {
      holder.contentText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      if (hasImages) {
        ((ViewGroup.MarginLayoutParams) holder.imagesLayout.getLayoutParams()).topMargin =
            postImageTopMargin;
      }
    }
    ImageLoader.load(0, post.photo, holder.avatarImage);
    LayoutUtil.setAvatarFrame(holder.avatarImage, holder.extraIcon, post.rank);
    if (hasImages) {
      // At most three pictures fill the slots, each opening the preview at its own index. Example:
      // two pictures fill slots 0 and 1, and the second loop clears slot 2.
      for (int i = 0; i < post.pictures.size() && i < 3; i++) {
        ImageLoader.load(8, ((ImageInfo) post.pictures.get(i)).url,
            holder.imageViews[i]);
        holder.imageViews[i].setOnClickListener(
            new PostListImageClickListener(this, post, i));
        holder.imageViews[i].setVisibility(View.VISIBLE);
      }
      for (int i = post.pictures.size(); i < 3; i++) {
        holder.imageViews[i].setImageDrawable(null);
        holder.imageViews[i].setOnClickListener(null);
        // INVISIBLE rather than GONE keeps the empty slot's space in the row.
        holder.imageViews[i].setVisibility(View.INVISIBLE);
      }
    }
    // The key is recorded only after a full bind, so the shortcut above fires only for rows that
    // were completely filled.
    holder.contentKey = contentKey;
    return view;
  }

  private View getTopView(int position, View convertView, ViewGroup parent) {
    TopPostHolder holder;
    PostContent post = (PostContent) getItem(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(owner.getContext()).inflate(
          LayoutResources.eplay_l_post_list_top, parent, false);
      holder = new TopPostHolder(this);
      holder.label = (TextView) convertView.findViewById(IdResources.textView1);
      convertView.setTag(holder);
    } else {
      holder = (TopPostHolder) convertView.getTag();
      // The same post id skips rebinding.
      if (holder.postId == post.id)
        return convertView;
    }
    holder.label.setText(post.content);
    holder.postId = post.id;
    return convertView;
  }

  private View getDividerView(int position, View convertView, ViewGroup parent) {
    DividerHolder holder;
    View view;
    if (convertView == null) {
      view = LayoutInflater.from(owner.getContext()).inflate(
          LayoutResources.eplay_view_list_view_divider, parent, false);
      holder = new DividerHolder(this);
      holder.itemView = view.findViewById(IdResources.dividerView);
      holder.selected = false;
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (DividerHolder) view.getTag();
    }
    // Marks the divider just before the normal posts: the last one of the top section, or the
    // refined title's if there are no top posts. Example: one refined title and 2 top posts give 1
    // + 2 + 4 − 1 = 6. With neither section the position is 0, the type bar, so no divider is
    // marked.
    boolean set = position == getHeaderCount() + getTypeCount() * 2 + getTopCount() * 2 - 1;
    // The style is applied only when the flag changes, since recycled dividers move between marked
    // and plain positions.
    if (holder.selected != set) {
      holder.selected = set;
      if (set) {
        holder.itemView.setBackgroundColor(
            AppUtils.getColor(ColorRes.eplay_color_top_post_divider));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = AppUtils.getDimenPx(DimenResources.post_list_divider_height);
        holder.itemView.setLayoutParams(params);
      } else {
        holder.itemView.setBackgroundColor(AppUtils.getColor(ColorRes.eplay_color_divider));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = AppUtils.getDimenPx(DimenResources.listview_divider_height);
        holder.itemView.setLayoutParams(params);
      }
    }
    return view;
  }

}
