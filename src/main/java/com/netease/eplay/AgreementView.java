/*
 * This page inflates the agreement layout into itself. Its title is set in onAttachedToWindow, so
 * the title is set again each time the view is added back to the window's container, for example
 * when a view above it is closed.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;

import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

/**
 * The user agreement (page 48); its text is in the layout.
 */
public class AgreementView extends BaseContentView {
	public AgreementView(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		LayoutInflater.from(context).inflate(LayoutResources.eplay_l_agreement, this);
	}
	
	@Override
	protected void onAttachedToWindow() {
		target.setTitle(48, getString(StringResources.etext_title_agreement));
		super.onAttachedToWindow();
	}
}
