/*
 * Caches the type strip's container so getTypeView can refill it when a recycled header row is
 * rebound.
 */
package com.netease.eplay;

import android.widget.LinearLayout;

class TypeViewHolder {
	final GlobalPostListAdapter adapter;
	LinearLayout layout;
	
	TypeViewHolder(GlobalPostListAdapter adapter) {
		this.adapter = adapter;
	}
}
