/*
 * Shows the signed-in user's own profile with talk, like and news counts, and links to the
 * profile, follow list and news screens. The constructor takes the self info from CurrentUser and,
 * when it is present, requests fresh user info. Replies handled in OnMessageReceived store the
 * result back in CurrentUser and rebind the view. Each attach while user info exists also sends a
 * UserDetailRequest. The news count is refreshed by DynamicCountEvent posts while the view is
 * registered on the EventBus, which is between attach and detach.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.eplay.content.UserInfo;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.TwoLineTextView;
import de.greenrobot.event.EventBus;

public class MyInfoView extends UserInfoView {
	public MyInfoView(Context context, ContentTarget target) {
		super(context, target, true, false);
		// This may be null when no self info is stored; the three click listeners check this field
		// before acting.
		userInfo = CurrentUser.getSelfInfo();
		firstAttach = true;
		initViews(context);
	}
	
	private void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_my_info, this);
		super.bindViews(rootView);
		discussCountView = (TwoLineTextView)rootView.findViewById(IdResources.textView8);
		likeCountView = (TwoLineTextView)rootView.findViewById(IdResources.textView9);
		dynamicCountView = (TwoLineTextView)rootView.findViewById(IdResources.textView10);
		dynamicBadge = (ImageView)rootView.findViewById(IdResources.imageView5);
		FrameLayout profileButton = (FrameLayout)rootView.findViewById(IdResources.layout5);
		FrameLayout followButton = (FrameLayout)rootView.findViewById(IdResources.layout6);
		RelativeLayout dynamicButton = (RelativeLayout)rootView.findViewById(IdResources.layout7);
		profileButton.setOnClickListener(new UserProfileClickListener(this));
		followButton.setOnClickListener(new UserFollowClickListener(this));
		dynamicButton.setOnClickListener(new UserDynamicClickListener(this));
		showLoadingDelayed();
		if (userInfo != null) {
			UserInfoRequest message = new UserInfoRequest(userInfo.userId);
			sendMessage(message);
		} else
			showLoadFailedMessage(getString(StringResources.etext_user_info_no_user_info));
	}
	
	@Override
	public void OnMessageReceived(int opcode, ProtocolMessage message) {
		super.OnMessageReceived(opcode, message);
		switch (opcode) {
		default:
			break;
		case 101:
			UserDetailResponse detailResponse = (UserDetailResponse)message;
			UserInfo userInfo = detailResponse.userInfo;
			// Only the shared store is updated in this case; the view's own userInfo field keeps
			// its value through the rebind.
			CurrentUser.setUserInfo(userInfo);
			bindUserInfo();
			break;
		case 18:
			UserInfoResponse response = (UserInfoResponse)message;
			UserInfo info = response.userInfo;
			// A reply without user info is ignored, so the current display stays.
			if (info != null) {
				CurrentUser.setUserInfo(info);
				this.userInfo = info;
				bindUserInfo();
			}
			break;
		}
		
	}
	
	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_user_info);
		target.setTitle(40, title);
		// Registration is undone in onDetachedFromWindow, so the bus holds this view only while it
		// is attached.
		EventBus.getDefault().register(this);
		if (userInfo != null) {
			// Later attaches reload the stored self info, while one is stored, but keep this view's
			// block time over the stored one.
			if (!firstAttach && CurrentUser.getSelfInfo() != null) {
				int blockTime = userInfo.blockTime;
				userInfo = CurrentUser.getSelfInfo();
				userInfo.blockTime = blockTime;
				bindUserInfo();
			}
			// The flag is cleared only while user info exists, so a view built without user info
			// never takes the reload path above.
			firstAttach = false;
			UserDetailRequest userHeadAskMsg = new UserDetailRequest(1);
			sendMessage(userHeadAskMsg);
		}
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}
	
	/**
	 * EventBus calls this on the main thread for each DynamicCountEvent posted while the view is
	 * registered. For example, a news count of 3 gives the label followed by " (3)". A count of 0
	 * hides the badge with INVISIBLE, which keeps its layout space.
	 */
	public void onEventMainThread(DynamicCountEvent e) {
		int count = CurrentUser.getNewsCount();
		String des = getString(StringResources.etext_user_info_my_dynamic);
		des += " (" + count + ")";
		dynamicCountView.setText(des);
		if (count != 0)
			dynamicBadge.setVisibility(View.VISIBLE);
		else
			dynamicBadge.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onBindEnd() {
		// userInfo is dereferenced directly here, so this relies on being reached only once user
		// info is set.
		discussCountView.setText(String.valueOf(userInfo.talkCount), getString(StringResources.etext_user_info_my_discuss));
		likeCountView.setText(String.valueOf(userInfo.likeCount), getString(StringResources.etext_user_info_my_like));
		int count = CurrentUser.getNewsCount();
		dynamicCountView.setText(String.valueOf(count), getString(StringResources.etext_user_info_my_dynamic));
		// Unlike in the event handler, a zero count here removes the badge with GONE.
		if (count > 0)
			dynamicBadge.setVisibility(View.VISIBLE);
		else
			dynamicBadge.setVisibility(View.GONE);
	}

	private TwoLineTextView discussCountView, likeCountView, dynamicCountView;
	private ImageView dynamicBadge;
	/**
	 * True until the first attach with user info. The constructor already loaded the self info, so
	 * that first attach skips the reload.
	 */
	private boolean firstAttach;
}
