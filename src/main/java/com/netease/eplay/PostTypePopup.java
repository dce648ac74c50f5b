/*
 * Shows a dropdown list of post types below an anchor view and reports the tapped type's id and
 * name to a callback. setTags fills both the visible rows and the list that onItemClick indexes.
 * Because row position maps straight to that list's index, setTags must run before the popup is
 * shown.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.eplay.content.PostType;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

import java.util.ArrayList;

/**
 * The "choose post type" popup (layout eplay_pop_post_type with the list listView, rows
 * eplay_pop_post_type_item with textView), shown below the send button. The chosen type goes to
 * the callback.
 */
class PostTypePopup implements AdapterView.OnItemClickListener {
	private final PopupWindow popup;
	private final ListView listView;
	private ArrayList tags = new ArrayList();
	private PostTagCallback callback;
	
	PostTypePopup(Context context) {
		View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_pop_post_type, null);
		listView = (ListView)view.findViewById(IdResources.listView);
		listView.setOnItemClickListener(this);
		// The final true makes the popup focusable, so it takes input while open.
		popup = new PopupWindow(view, AppUtils.getDimenPx(DimenResources.post_types_popup_window_width),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background (color 0) gives the popup a non-null background, which lets it
		// close on touches outside it.
		popup.setBackgroundDrawable(new ColorDrawable(0));
	}
	
	void setCallback(PostTagCallback callback) {
		this.callback = callback;
	}
	
	void setTags(ArrayList tags) {
		this.tags = tags;
		ArrayList<String> names = new ArrayList<String>();
		for (Object tag : tags) {
			// Every element must be a PostType; anything else throws ClassCastException here.
			names.add(((PostType)tag).name);
		}
		listView.setAdapter(new ArrayAdapter<String>(listView.getContext(), LayoutResources.eplay_pop_post_type_item,
				IdResources.textView, names));
	}
	
	void apply(View anchor) {
		popup.showAsDropDown(anchor);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is dismissed before the lookup, so it closes even when no callback is set.
		popup.dismiss();
		// The row position indexes the list from the latest setTags, in the adapter's order.
		PostType tag = (PostType)tags.get(position);
		if (callback != null) {
			callback.onSubmit(tag.id, tag.name);
		}
	}
}
