/*
 * Shows the global post list and drives its loading: it sends type, count and page requests, and
 * OnMessageReceived handles replies 503 (posts), 506 (types) and 508 (count). Fetched posts
 * accumulate in the sorted posts set, and visiblePosts is rebuilt from it as the status-0 subset
 * that GlobalPostListAdapter renders. The listener classes change typeId and page directly and
 * send new requests. onRecvFailed rolls page back when a load fails.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.PostType;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class GlobalPostListView extends BaseContentView {
	int typeId;
	boolean isGlobalMode;
	/**
	 * Ordered by GlobalPostContent's compareTo; entries that compare equal are stored once, so
	 * overlapping pages add no duplicates.
	 */
	TreeSet<GlobalPostContent> posts;
	ArrayList<GlobalPostContent> visiblePosts;
	long postCount;
	/**
	 * Page of the last requested load; the load-more listener increments it first, and failures or
	 * empty replies decrement it.
	 */
	int page;
	ArrayList<PostType> postTypes;
	GlobalPostListAdapter adapter;
	private MyListView listView;

	public GlobalPostListView(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		posts = new TreeSet<GlobalPostContent>();
		visiblePosts = new ArrayList<GlobalPostContent>();
		page = 0;
		postCount = 0;
		typeId = 0;	//for global posts
		isGlobalMode = true;
		
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(LayoutResources.eplay_l_post_list, this);
		listView = (MyListView) contentView.findViewById(IdResources.listView1);
		listView.setOnItemClickListener(new GlobalPostListItemClickListener(this));
		listView.setFirstItemShowingStatusChangedListener(new GlobalPostListFirstItemListener(this));
		// Without paging, only the page-0 load sent below ever runs.
		if (AppSettings.getInstance().isPagingEnabled()) {
			listView.setOnRefreshListener(new GlobalPostListRefreshListener(this));
			listView.setLoadingListener(new GlobalPostListLoadMoreListener(this));
		}
		adapter = new GlobalPostListAdapter(this);
		listView.setAdapter(adapter);
		showLoadingDelayed();
		// The 506 reply later replaces typeId 0 with the first type's id, but these first count
		// and page requests still go out with 0.
		sendMessage(new ThemeTypesRequest());
		sendMessage(new ThemeCountRequest(typeId));
		sendMessage(new PostListRequest(typeId, page).global());
	}

	/**
	 * Event 50 carries the title. Global mode shows the total count. Type mode shows the name of
	 * the type whose id equals typeId. If no type matches, no event is sent.
	 */
	final void updateTitle() {
		if (isGlobalMode) {
			String title = String.format(Locale.getDefault(), 
					getString(StringResources.etext_title_global_post_list), postCount);
			target.setTitle(50, title);
		} else {
			if (postTypes != null) {
				for (int i=0; i<postTypes.size(); i++) {
					if (postTypes.get(i).id == typeId) {
						String title = postTypes.get(i).name;
						target.setTitle(50, title);
						break;
					}
				}
			} else {
				// Before the type list arrives, type mode falls back to the global title with the
				// count.
				String title = String.format(Locale.getDefault(), 
						getString(StringResources.etext_title_global_post_list), postCount);
				target.setTitle(50, title);
			}
		}
	}
	
	@Override
	public void OnMessageReceived(int msgID, ProtocolMessage pMsg) {
		super.OnMessageReceived(msgID, pMsg);
		switch (msgID) {
		case 503:
			GlobalPostListMessage playList = (GlobalPostListMessage)pMsg;
			ArrayList<GlobalPostContent> newData = playList.postList;
			if (newData != null && newData.size() != 0) {
				// Page 0 replaces everything cached, as after a refresh or type change; later
				// pages merge into the set.
				if (page == 0) {
					posts.clear();
					posts.addAll(newData);
					listView.onRefreshComplete();
				} else {
					posts.addAll(newData);
					listView.onFootLoadingComplete();
				}

				//display valid posts only
				visiblePosts.clear();
				for (GlobalPostContent post : posts) {
					if (post.status == 0) {
						visiblePosts.add(post);
					}
				}
				//get new post count
				if (visiblePosts.size() > postCount) {
					sendMessage(new ThemeCountRequest(typeId));
				}
				adapter.notifyDataSetChanged();
			} else {
				if (page == 0) {
					listView.onRefreshComplete();
				} else {
					listView.onFootLoadingComplete();
					// An empty later page undoes the load-more increment so the same page is
					// requested next time.
					--page;
				}
			}

			if (newData != null && newData.size() >= 10) {
				listView.setFooterViewType(4);
			} else {
				listView.setFooterViewType(2);
			}
			break;
		case 506:
			ArrayList<PostType> list = 
					((ThemeTypeListMessage)pMsg).themeTypes;
			if (list != null && list.size() != 0) {
				postTypes = list;
				// The first type becomes the current type, so later requests and the title use it
				// instead of 0.
				typeId = postTypes.get(0).id;
				// The header strip is redrawn now only if post rows already exist; otherwise the
				// next post reply's notify draws it.
				if (visiblePosts.isEmpty() == false) {
					adapter.notifyDataSetChanged();
				}
			}
			break;
		case 508: 
			ThemeCountMessage cntMsg = (ThemeCountMessage) pMsg;
			// The count is also cached so the close callback and onAttachedToWindow can read it
			// back after a deletion.
			PostCountCache.setPostCount(cntMsg.themeCount);
			postCount = cntMsg.themeCount;
			updateTitle();
			break;
		}
	}

	@Override
	protected void onRecvFailed(int msgID, int msgResult) {
		if (msgID == 503) {
			if (page == 0) {
				listView.onRefreshComplete();
			} else {
				listView.onFootLoadingComplete();
				--page;
			}
			// With nothing on screen the whole view shows a retry; otherwise only the footer
			// changes.
			if (visiblePosts.isEmpty()) {
				showLoadFailed(new GlobalPostListRetryClickListener(this));
			} else {
				listView.setFooterViewType(5);
			}
		}
	}

	public void sendPost() {
		try {
			if (CurrentUser.isPostForbidden()) {
				showToastRes(StringResources.etoast_send_post_or_reply_forbid);
			} else {
				// postTypes stays null until the 506 reply has arrived.
				CommunityWindow.openGlobalPostEditor(postTypes);
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	public void scrollToTop() {
		listView.setSelection(0);
	}

	@Override
	protected void onAttachedToWindow() {
		//post list might be changed
		postCount = PostCountCache.getPostCount();
		updateTitle();
		//newly published post
		if (NewPostHolder.hasNewPost()) {
			GlobalPostContent newPost = (GlobalPostContent)NewPostHolder.getNewPost();
			// A new post goes to the top only when the list shows all types (typeId 0) or the
			// post's own type. It is also added to the set so the next rebuild keeps it.
			if (newPost != null
					&& (typeId == 0 || newPost.type == typeId)) {
				posts.add(newPost);
				visiblePosts.add(0, newPost);
			}
		}
		listView.requestFocus();
		super.onAttachedToWindow();
	}
}
