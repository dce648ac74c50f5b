/*
 * A tab for one post type. The constructor picks a layout with or without an icon and fills in the
 * name, and setPressed and unsetPressed mark the tab chosen or not.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.ImageLoader;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

/**
 * 帖子类型标签：有图标地址时带图标；选中时显示下方指示条
 */
public class PostTypeItemView extends LinearLayout {

    private final View indicator;

    public PostTypeItemView(Context context, String iconUrl, String name) {
        super(context);
        // A null url and an empty url both pick the text-only layout, which then gets no image
        // load.
        boolean withImage = iconUrl != null && !iconUrl.isEmpty();
        LayoutInflater.from(context).inflate(withImage ? LayoutResources.eplay_widget_post_type_with_image
                : LayoutResources.eplay_widget_post_type_no_image, this);
        ((TextView) findViewById(IdResources.textView)).setText(name);
        indicator = findViewById(IdResources.divider);
        if (withImage) {
            ImageLoader.load(14, iconUrl, (ImageView) findViewById(IdResources.image));
        }
    }

    /**
     * A no-argument method, separate from View.setPressed(boolean); it sets the selected state,
     * not the pressed one.
     */
    public void setPressed() {
        setSelected(true);
        indicator.setVisibility(View.VISIBLE);
    }

    public void unsetPressed() {
        setSelected(false);
        // INVISIBLE keeps the indicator's space, so the tab does not shift between states.
        indicator.setVisibility(View.INVISIBLE);
    }
}
