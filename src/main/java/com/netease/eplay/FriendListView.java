/*
 * Shows the signed-in user's friends with a header summarising pending friend requests. The view
 * seeds its local lists from CurrentUser, shows a loading state and sends FriendListRequest. A
 * type 30 reply stores the friends in CurrentUser and refreshes the adapter, while a failure
 * offers a retry. EventBus events, registered on attach and unregistered on detach, reload the
 * requests after a friend change or start the load once the user becomes known. Reattaching
 * reloads both lists.
 */
package com.netease.eplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.content.Friend;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.RoundedImageView;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * friends and requests are local copies reloaded from CurrentUser. The request header exists
 * only while requests is non-empty.
 */
public class FriendListView extends BaseContentView {
	private FriendListAdapter adapter;
	private View requestHeader;
	
	/**
	 * Package-visible so FriendItemClickListener can map a click position to its Friend.
	 */
	ListView listView;
	ArrayList friends;
	private ArrayList requests;
	/**
	 * Null when no self info existed at construction. CurrentUserLoadedEvent fills it, and the
	 * retry listener reads it.
	 */
	UserInfo currentUser;
	/**
	 * Lets onAttachedToWindow skip the reload on the first attach, since initView has just loaded
	 * both lists.
	 */
	private boolean isFirstAttach;
	/**
	 * Set after the first list reply; FriendChangedEvent is ignored until then.
	 */
	private boolean hasLoaded;
	/**
	 * This field is static, so the last constructed instance decides it: 6 on wide screens, 5
	 * otherwise. It must be set before initView, because updateRequestHeader sizes the avatar array
	 * from it.
	 */
	private static int avatarSlots = 0;
	
	public FriendListView(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		friends = new ArrayList();
		requests = new ArrayList();
		isFirstAttach = true;
		hasLoaded = false;
		currentUser = CurrentUser.getSelfInfo();
		
		if (DeviceUtil.isWideScreen(context))
			avatarSlots = 6;
		else
			avatarSlots = 5;
		
		initView(context);
	}
	
	private void initView(Context context) {
		View v = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_friend_list, FriendListView.this);
		listView = (ListView)v.findViewById(com.netease.eplay.util.IdResources.listView);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		ArrayList myFriends = CurrentUser.getFriends();
		if (myFriends!=null)
			friends.addAll(myFriends);
		ArrayList myRequests = CurrentUser.getFriendRequests();
		if (myRequests!=null)
			requests.addAll(myRequests);
		
		// The header is built before the adapter exists, so this first call adds it without
		// detaching an adapter.
		updateRequestHeader();
		adapter = new FriendListAdapter(this);
		listView.setAdapter(adapter);
		if (currentUser!=null) {
			showLoadingView();
			// The cached list stays visible under the loading state until the type 30 reply
			// replaces it.
			sendMessage(new FriendListRequest(currentUser.userId));
		} else {
			showLoadFailedMessage(getString(StringResources.etext_friends_no_user_info));
		}
	}
	
	@SuppressLint("InflateParams")
	private void updateRequestHeader() {
		if (requests.isEmpty()) {
			if (requestHeader!=null) {
				listView.removeHeaderView(requestHeader);
				requestHeader = null;
			}
			if (friends.isEmpty())
				showEmptyView();
		} else {
			// The header view is inflated once and reused for as long as requests stay non-empty.
			if (requestHeader==null) {
				requestHeader = LayoutInflater.from(getContext()).inflate(
						LayoutResources.eplay_l_friend_list_total_request, null, false);
				requestHeader.setOnClickListener(new FriendRequestClickListener(this));
				// The adapter is detached around addHeaderView because older ListView releases
				// reject a header added after setAdapter.
				if (adapter!=null)
					listView.setAdapter(null);
				listView.setHeaderDividersEnabled(false);
				listView.addHeaderView(requestHeader);
				if (adapter!=null) {
					listView.setAdapter(adapter);
				}
			}
			// A lookup that throws is printed and leaves that slot null.
			RoundedImageView[] avatars = new RoundedImageView[avatarSlots];
			for (int i=0; i<avatarSlots; ++i) {
				try {
					// avatar view ids are looked up by field name
					String sid = "roundedImageView"+(i+1);
					Class idClass = Class.forName("com.netease.eplay.util.IdResources");
					Field field = idClass.getField(sid);
					int id = field.getInt(idClass);
					avatars[i] = (RoundedImageView)requestHeader.findViewById(id);
					avatars[i].setBorder(AppUtils.getColor(ColorRes.eplay_color_white), getDimenPx(DimenResources.edimen_halfdp));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			TextView textReqNum = (TextView)requestHeader.findViewById(com.netease.eplay.util.IdResources.textView2);
			int i = requests.size();
			// At most avatarSlots photos are shown. With 3 requests and 5 slots, slots 0 to 2 load
			// photos and slots 3 and 4 turn invisible.
			if (i>avatarSlots) i=avatarSlots;
			for (int j=0; j<i; ++j) {
				avatars[j].setSizeRatio(0, 1, 1);
				avatars[j].setVisibility(View.VISIBLE);
				ImageLoader.load(0, ((Friend)requests.get(j)).photo, avatars[j]);
			}
			for (int j=i; j<avatarSlots; ++j)
				avatars[j].setVisibility(View.INVISIBLE);
			int totalReqNum = requests.size();
			// Counts above 99 are capped in the label: 150 requests show 99+, while 42 show 42.
			if (totalReqNum>99) {
				String s = String.valueOf(99) + "+";
				textReqNum.setText(s);
			} else {
				String s = String.valueOf(totalReqNum);
				textReqNum.setText(s);
			}
		}
	}

	@Override
	public void OnMessageReceived(int type, ProtocolMessage msg) {
		super.OnMessageReceived(type, msg);
		switch (type) {
		case 30: // my friend list
		{
			// A null friends list keeps the current copy. Either way, the empty view appears only
			// when both friends and requests are empty.
			FriendListMessage m = (FriendListMessage)msg;
			if (m.friends!=null) {
				CurrentUser.setFriends(m.friends);
				friends.clear();
				ArrayList myFriends = CurrentUser.getFriends();
				if (myFriends!=null)
					friends.addAll(myFriends);
				adapter.notifyDataSetChanged();
			}
			if (friends.isEmpty()&&requests.isEmpty())
				showEmptyView();
			hasLoaded = true;
			break;
		}
		}
	}
	
	@Override
	protected void onRecvFailed(int key, int result) {
		// Only the friend-list request offers a retry; other failed keys are ignored here.
		if (key==30) {
			showLoadFailed(new FriendListRetryClickListener(this));
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_friends_list);
		target.setTitle(34, title);
		
		// A later attach reloads both lists from CurrentUser, which may have changed while
		// detached, and rebuilds the header.
		if(!isFirstAttach) { // refresh lists when attached again
			friends.clear();
			ArrayList myFriends = CurrentUser.getFriends();
			if (myFriends!=null)
				friends.addAll(myFriends);
			requests.clear();
			ArrayList myRequests = CurrentUser.getFriendRequests();
			if (myRequests!=null)
				requests.addAll(myRequests);
			updateRequestHeader();
			listView.requestFocus();
		}
		isFirstAttach = false;
		// Each attach registers and each detach unregisters, keeping the EventBus subscription
		// paired with the window.
		EventBus.getDefault().register(this);
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		MessageDispatcher.getInstance().unregister(this);
		EventBus.getDefault().unregister(this);
		target.setActive(false);
		super.onDetachedFromWindow();
	}
	
	public void onEventMainThread(FriendChangedEvent event) {
		// Only the request list is reloaded here; friends change through the type 30 reply.
		if (hasLoaded) {
			hideStateViews();
			requests.clear();
			ArrayList myRequests = CurrentUser.getFriendRequests();
			if (myRequests!=null)
				requests.addAll(myRequests);
			updateRequestHeader();
			// The title is set again only when exactly one request remains after the reload.
			if (requests.size()==1) {
				String title = getString(StringResources.etext_title_friends_list);
				target.setTitle(34, title);
			}
		}
	}
	
	public void onEventMainThread(CurrentUserLoadedEvent event) {
		// Only a view built without a user starts the load here; a view that already has one
		// ignores the event.
		if (currentUser==null) {
			currentUser = CurrentUser.getSelfInfo();
			if (currentUser!=null) {
				showLoadingView();
				sendMessage(new FriendListRequest(currentUser.userId));
			}
		}
	}

}
