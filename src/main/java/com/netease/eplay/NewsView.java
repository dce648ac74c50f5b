/*
 * Lists ReplyNotification items. setupView builds the list and adapter over the shared newsList
 * and sends the first LoadNewsRequest. Response 99 replaces newsList wholesale and mirrors its
 * size into CurrentUser. A failed 99 shows a retry view whose listener sends the same request
 * again.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

public class NewsView extends BaseContentView {
	NewsListAdapter adapter;
	/**
	 * Shared with NewsListAdapter and NewsItemClickListener, which read and remove items directly.
	 */
	ArrayList newsList;
	private ListView listView;

	public NewsView(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		setupView(context);
	}

	private void setupView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(LayoutResources.eplay_l_my_news, this);
		newsList = new ArrayList();

		listView = (ListView) contentView.findViewById(IdResources.listView);
		listView.setCacheColorHint(0);
		listView.setDivider(new ColorDrawable(AppUtils.getColor(ColorRes.eplay_color_divider)));
		listView.setDividerHeight(AppUtils.getDimenPx(DimenResources.listview_divider_height));
		listView.setOnItemClickListener(new NewsItemClickListener(this));

		adapter = new NewsListAdapter(this);
		listView.setAdapter(adapter);
		showLoadingDelayed();
		sendMessage(new LoadNewsRequest(1));
	}

	@Override
	public void OnMessageReceived(int what, ProtocolMessage message) {
		super.OnMessageReceived(what, message);
		switch (what) {
			case 99:
				NewsListResponse resp = (NewsListResponse) message;
				ArrayList result = resp.items;
				// A null result keeps the old list and count but still shows the empty view; an
				// empty result clears the list first.
				if (result != null) {
					newsList.clear();
					newsList.addAll(result);
					adapter.notifyDataSetChanged();
					// The count held in CurrentUser always follows the list size.
					CurrentUser.setNewsCount(newsList.size());
				}
				boolean isEmpty = result == null || result.isEmpty();
				if (isEmpty) {
					showEmptyView();
				}
				break;
		}
	}

	@Override
	protected void onRecvFailed(int actionTag, int returnTag) {
		// Only failures of tag 99 are handled; any other tag is ignored here.
		switch (actionTag) {
			case 99:
				showLoadFailed(new NewsRetryClickListener(this));
				break;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_dynamics);
		target.setTitle(46, title);
		super.onAttachedToWindow();
	}
}
