/*
 * This popup menu is inflated once, and both of its items route to onClick. Each call to show
 * stores the callback and sets the second item's label to add or delete friend. A click dismisses
 * the popup first, then calls onRelationAction for the second item or onReport for the other.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

/**
 * The "more" menu of a user's profile (layout eplay_pop_user_menu: textView1 report, textView2
 * add or delete friend), shown below the anchor.
 */
class ActionPopup implements View.OnClickListener {
	private final PopupWindow popup;
	private final TextView relationView;
	private PopupCallback callback;
	
	ActionPopup(Context context) {
		View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_pop_user_menu, null);
		view.findViewById(IdResources.textView1).setOnClickListener(this);
		relationView = (TextView)view.findViewById(IdResources.textView2);
		relationView.setOnClickListener(this);
		// The final true makes the popup focusable, so it takes key events such as Back while
		// shown.
		popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable, here a transparent one, is what lets taps outside close the popup
		// on older Android versions.
		popup.setBackgroundDrawable(new ColorDrawable(0));
	}
	
	void show(View anchor, boolean isFriend, PopupCallback callback) {
		this.callback = callback;
		relationView.setText(isFriend ? StringResources.etext_user_info_delete_friend
				: StringResources.etext_user_info_add_friend);
		popup.showAsDropDown(anchor);
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
		if (v == relationView) {
			// The callback used is the one passed to the most recent show call.
			callback.onRelationAction();
		} else {
			callback.onReport();
		}
	}
}
