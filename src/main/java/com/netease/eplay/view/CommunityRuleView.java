/*
 * Shows one community level as a frame image plus a formatted line. The layout is inflated once in
 * the constructor, and setRule can be called again on the same view to show another level.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.ImageLoader;
import com.netease.eplay.content.CommunityLevelConfig;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

/**
 * 社区规则里的一个等级：头像框和"等级 n：经验 m"
 */
public class CommunityRuleView extends LinearLayout {

    private final ImageView frameView;
    private final TextView textView;

    public CommunityRuleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutResources.eplay_view_community_rule, this);
        frameView = (ImageView) findViewById(IdResources.image);
        textView = (TextView) findViewById(IdResources.textView);
    }

    public void setRule(CommunityLevelConfig config) {
        // The format string gets rank first, then expVal, so its placeholders must match that
        // order and those types.
        textView.setText(String.format(AppUtils.getString(StringResources.etext_community_rule2_level),
                config.rank, config.expVal));
        // The frame is loaded from config.photoFrame through ImageLoader rather than set here
        // directly.
        ImageLoader.load(14, config.photoFrame, frameView);
    }
}
