/*
 * Builds and fills one page of the bottom banner. createView inflates the page layout and keeps
 * its child views in fields. UpdateUI then casts each data item to PostContent and writes its like
 * count, avatar, name and text into those views.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

class BottomBannerHolder implements Holder {
    private ImageView photoView;
    private TextView contentView;
    private TextView nameView;
    private TextView likeCountView;

    final HomePageView homePage;

    BottomBannerHolder(HomePageView homePage) {
        this.homePage = homePage;
    }

    /**
     * The banner passes items as Object, so an item that is not a PostContent fails here with a
     * ClassCastException.
     */
    @Override
    public void UpdateUI(Context context, int position, Object data) {
        this.bindData(context, position, (PostContent) data);
    }

    /**
     * Relies on createView having run first on this holder, because the view fields stay null
     * until then.
     */
    public void bindData(Context context, int position, PostContent data) {
        likeCountView.setText(String.valueOf(data.likeCount));

        ImageLoader.load(0, data.photo, photoView);
        nameView.setText(data.name);
        contentView.setText(data.content);
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the layout root's own layout params are not applied at this
        // point.
        View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_widget_home_page_3, null);
        likeCountView = (TextView) view.findViewById(IdResources.textView1);
        photoView = (ImageView) view.findViewById(IdResources.userPhotoView);
        nameView = (TextView) view.findViewById(IdResources.userNameView);
        contentView = (TextView) view.findViewById(IdResources.postContentView);
        return view;
    }
}
