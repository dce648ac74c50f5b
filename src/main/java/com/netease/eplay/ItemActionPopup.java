/*
 * One popup is reused for every row. show stores that row's callback and sets the visibility of
 * delete. onClick closes the popup and dispatches to the stored callback by the clicked view's id.
 * Cancel (textView5) only closes the popup because no branch matches it.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

/**
 * The menu of a post or reply row (layout eplay_pop_post_operations: textView1 reply, textView2
 * copy, textView3 report, textView4 delete, textView5 cancel). Delete shows only when allowed.
 */
class ItemActionPopup implements View.OnClickListener {
	private final PopupWindow popup;
	private final View deleteView;
	private ReplyMenuCallback callback;
	
	ItemActionPopup(Context context) {
		View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_pop_post_operations, null);
		int[] ids = { IdResources.textView1, IdResources.textView2, IdResources.textView3, IdResources.textView4,
				IdResources.textView5 };
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(this);
		}
		deleteView = view.findViewById(IdResources.textView4);
		// WRAP_CONTENT sizes the popup to its layout, and focusable true lets it take focus from
		// the window below.
		popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside close the popup.
		popup.setBackgroundDrawable(new ColorDrawable(0));
	}
	
	void show(View anchor, boolean isPost, boolean canDelete, ReplyMenuCallback callback) {
		this.callback = callback;
		deleteView.setVisibility(canDelete ? View.VISIBLE : View.GONE);
		// The popup is centred in the anchor's window, not placed next to the anchor view.
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void onClick(View v) {
		// The popup is closed for every button, cancel included, before any callback runs.
		popup.dismiss();
		int id = v.getId();
		if (id == IdResources.textView1) {
			callback.onReplyClick();
		} else if (id == IdResources.textView2) {
			callback.onCopyClick();
		} else if (id == IdResources.textView3) {
			callback.onReportClick();
		} else if (id == IdResources.textView4) {
			callback.onDeleteClick();
		}
	}
}
