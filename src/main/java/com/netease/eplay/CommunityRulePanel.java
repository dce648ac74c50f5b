/*
 * Shows the community level rules. On construction it inflates its layout into itself, fetches the
 * visible level configs from LevelConfigManager and adds one CommunityRuleView per config to the
 * content layout. When attached, it sets the window title through the target.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.eplay.content.CommunityLevelConfig;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.CommunityRuleView;

import java.util.ArrayList;

public class CommunityRulePanel extends BaseContentView {
	private LinearLayout contentLayout;
	private ArrayList levelConfigs;
	
	public CommunityRulePanel(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		initView(context);
	}

	private void initView(Context context) {
		View v = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_community_rule, CommunityRulePanel.this);
		contentLayout = (LinearLayout)v.findViewById(com.netease.eplay.util.IdResources.rule2ContentLayout);
		// A null result leaves the content layout empty, and no rule views are built.
		levelConfigs = LevelConfigManager.getInstance().getVisibleCommunityLevels();
		if (levelConfigs!=null)
			showRules();
	}

	private void showRules() {
		if (levelConfigs!=null) {
			// Clearing first keeps a repeated call from stacking duplicate rule views.
			contentLayout.removeAllViews();
			for (int i=0; i<levelConfigs.size(); ++i) {
				CommunityLevelConfig levelConfig = (CommunityLevelConfig)levelConfigs.get(i);
				CommunityRuleView ruleView = new CommunityRuleView(getContext());
				ruleView.setRule(levelConfig);
				contentLayout.addView(ruleView);
			}
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_community_rule);
		// This runs on every attach, so the title is reset each time the panel returns to a
		// window.
		target.setTitle(49, title);
		super.onAttachedToWindow();
	}
}
