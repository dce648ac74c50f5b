/*
 * Caches the photo, name and time views of one user row for UserLikeAdapter to rebind.
 */
package com.netease.eplay;

import android.widget.ImageView;
import android.widget.TextView;

class UserLikeHolder {
	final UserLikeAdapter adapter;
	ImageView photo;
	TextView name;    
	TextView passTime;

	UserLikeHolder(UserLikeAdapter adapter){
		this.adapter = adapter;
	}
}
