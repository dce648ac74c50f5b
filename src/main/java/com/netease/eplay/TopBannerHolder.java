/*
 * Builds and fills one page of the top banner. createView inflates the page layout, keeps its
 * child views in fields and gives the avatar a white border of width 3. UpdateUI then casts each
 * item to PostContent and shows its first picture, avatar, name and text.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.view.RoundedImageView;

class TopBannerHolder implements Holder {
    private ImageView thumbView;
    private RoundedImageView photoView;
    private TextView contentView;
    private TextView nameView;

    final HomePageView homePage;

    TopBannerHolder(HomePageView homePage) {
        this.homePage = homePage;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // The banner passes items as Object, so an item that is not a PostContent fails here with
        // a ClassCastException.
        this.bindData(context, position, (PostContent) data);
    }

    /**
     * Relies on createView having run first on this holder, because the view fields stay null
     * until then.
     */
    public void bindData(Context context, int position, PostContent data) {
        // Only the first picture is loaded; a post with an empty picture list leaves the thumbnail
        // unset.
        if (!data.pictures.isEmpty())
            ImageLoader.load(6, ((ImageInfo) data.pictures.get(0)).url, thumbView);

        ImageLoader.load(0, data.photo, photoView);
        nameView.setText(data.name);
        contentView.setText(data.content);
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the layout root's own layout params are not applied at this
        // point.
        View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_widget_home_page_1, null);
        thumbView = (ImageView) view.findViewById(IdResources.imageView1);
        photoView = (RoundedImageView) view.findViewById(IdResources.userPhotoView);
        nameView = (TextView) view.findViewById(IdResources.userNameView);
        contentView = (TextView) view.findViewById(IdResources.postContentView);

        photoView.setBorder(AppUtils.getColor(ColorRes.eplay_color_white), 3);
        return view;
    }
}
