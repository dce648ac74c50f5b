/*
 * Shows a user's discussion contents as a paged list. The constructor builds the list, attaches
 * the click, load-more and adapter objects, and requests page 0. Each message 19 response appends
 * its unmarked contents to items, while an empty page or a failure rolls page back so the same
 * page is requested again. items and page are package-visible and are read or changed directly by
 * the adapter and listener classes.
 */
package com.netease.eplay;

import android.content.Context;

import com.netease.eplay.content.Content;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;

public class DiscussListView extends BaseContentView {

	DiscussAdapter adapter;

	private MyListView listView;

	int userId;

	int page;

	ArrayList items;

	public DiscussListView(Context context, ContentTarget target, int userId) {
		super(context);
		this.target = target;
		this.userId = userId;
		items = new ArrayList();
		page = 0;
		setupViews(context);
	}

	private void setupViews(Context context) {
		listView = new MyListView(context);
		addView(listView);

		// 添加帖子点击事件
		listView.setOnItemClickListener(new DiscussListItemClickListener(this));
		// 添加加载更多逻辑
		listView.setLoadingListener(new DiscussListLoadMoreListener(this));
		adapter = new DiscussAdapter(this);
		listView.setAdapter(adapter);

		// 加载帖子列表
		showLoadingDelayed();
		sendMessage(new DiscussRequest(userId, page));
	}

	@Override
	public void OnMessageReceived(int messageID, ProtocolMessage message) {
		super.OnMessageReceived(messageID, message);
		switch (messageID) {
		case 19:
			DiscussResponse response = (DiscussResponse) message; // 帖子列表
			ArrayList<Content> contentList = response.contents;
			if (contentList != null && contentList.size() != 0) {
				for (Content content : contentList) {
					// Contents whose isMarked() is true are dropped, so items can grow by fewer
					// entries than the response holds.
					if (!content.isMarked()) {
						items.add(content);
					}
				}
				adapter.notifyDataSetChanged();
			} else {
				page--;
			}
			listView.onFootLoadingComplete();
			// The footer choice counts the raw response size, before marked contents were filtered
			// out.
			if (contentList != null && contentList.size() >= 10) {
				listView.setFooterViewType(4);
			} else {
				listView.setFooterViewType(2);
			}
			if (items.isEmpty()) {
				showEmptyView();
			}
			break;
		}
	}

	@Override
	protected void onRecvFailed(int messageID, int code) {
		switch (messageID) {
		case 19:
			// Page 0 is the initial load and has nothing to roll back; for a later page, footer
			// loading is ended and the counter is restored so load-more asks for that page again.
			if (page != 0) {
				listView.onFootLoadingComplete();
				page--;
			}
			if (items.isEmpty()) {
				showLoadFailed(new DiscussListRetryClickListener(this));
			} else {
				listView.setFooterViewType(5);
			}
			break;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_user_discuss);
		target.setTitle(42, title);
		listView.requestLayout();
		super.onAttachedToWindow();
	}

}
