/*
 * Builds a profile card for one user and keeps it in step with server replies. bindViews must run
 * on an inflated layout before bindUserInfo, since bindUserInfo writes to the views bindViews
 * finds and ends with three empty hooks. The package's click listeners hold the card and send
 * requests through it, and replies of types 37, 27, 23 and 21 rebind the affected buttons. Block
 * state is shared with ForbidClickListener and the two timers through forbidTimer, forbidTicks and
 * isForbidding.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.content.UserInfo;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.LayoutUtil;
import com.netease.eplay.util.StringResources;

/**
 * Profile card for one user. When isSelf or isReadOnly the more, like and add-friend buttons are
 * hidden. Views are filled from userInfo in bindUserInfo, which does nothing while userInfo is
 * null.
 */
public class UserInfoView extends BaseContentView {
	protected ImageView photoView; 
	protected ImageView moreButton;
	protected ImageView addFriendView;
	protected ImageView likeView;
	protected ImageView forbidIcon;
	protected TextView forbidView;
	protected TextView remarkView;
	protected TextView nameView;
	protected TextView uidView;
	protected TextView contributionView;
	protected TextView charmView;
	protected TextView signatureView;
	protected ImageView avatarBorder;
	/**
	 * Must be set before bindUserInfo; message type 37 and both relation paths read it without a
	 * null check.
	 */
	protected UserInfo userInfo;
	
	/**
	 * Written only by message type 37. This class draws none of them itself, and onUpdateView runs
	 * right after they change.
	 */
	public int giftCount;
	public int friendCount;
	public int visitorCount;
	public int fansCount;
	
	/**
	 * Holds whichever timer is running, a ForbidCountDownTimer or a ForeverForbidTimer. Each
	 * clears it when done, and bindForbidTimer and unregister cancel it.
	 */
	CountDownTimer forbidTimer;
	
	/**
	 * Remaining ticks for which the countdown keeps rewriting the block text; ForbidClickListener
	 * sets it to 10 when showing the text.
	 */
	int forbidTicks;
	/**
	 * True while the block text is on screen, so a click hides the text instead of showing it.
	 */
	boolean isForbidding;
	private boolean isSelf;
	private boolean isReadOnly;
	
	/**
	 * Created on the first more click by MoreClickListener and reused afterwards.
	 */
	ActionPopup actionPopup;
	
	/**
	 * The constructor inflates nothing; views exist only after bindViews.
	 */
	public UserInfoView(Context context, ContentTarget target, boolean isSelf, boolean isReadOnly) {
		super(context);
		this.target = target;
		forbidTicks = 0;
		isForbidding = false;
		this.isSelf = isSelf;
		this.isReadOnly = isReadOnly;
	}

	protected void bindViews(View v) {
		photoView = (ImageView)v.findViewById(com.netease.eplay.util.IdResources.userPhoto);
		moreButton = (ImageView)v.findViewById(com.netease.eplay.util.IdResources.imageView1);
		addFriendView = (ImageView)v.findViewById(com.netease.eplay.util.IdResources.imageView2);
		likeView = (ImageView)v.findViewById(com.netease.eplay.util.IdResources.imageView3);
		forbidIcon = (ImageView)v.findViewById(com.netease.eplay.util.IdResources.imageView4);
		forbidView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView11);
		remarkView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView1);
		nameView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView2);
		uidView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView3);
		contributionView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView5);
		charmView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView6);
		signatureView = (TextView)v.findViewById(com.netease.eplay.util.IdResources.textView7);
		
		// Own or read-only cards keep these views but make them invisible, so their layout space
		// stays reserved.
		if (isSelf || isReadOnly) {
			moreButton.setVisibility(View.INVISIBLE);
			addFriendView.setVisibility(View.INVISIBLE);
			likeView.setVisibility(View.INVISIBLE);
		}
		// Hidden until bindUserInfo finds a non-empty family name.
		remarkView.setVisibility(View.GONE);
		
		// The photo's parent is wrapped in an avatar frame, and the frame view found in it is kept
		// for loadPhoto.
		ViewGroup group = (ViewGroup)photoView.getParent();
		avatarBorder = LayoutUtil.findAvatarFrame((ViewGroup)LayoutUtil.wrapWithAvatarFrame(getContext(), group));
	}
	
	protected void bindUserInfo() {
		if (userInfo!=null) {
			nameView.setText(userInfo.nickname);
			// An empty family name hides the remark line. A non-empty one shows it with the text.
			if (userInfo.familyName.isEmpty()) {
				remarkView.setVisibility(View.GONE);
			} else {
				remarkView.setText(userInfo.familyName);
				remarkView.setVisibility(View.VISIBLE);
			}
			if (userInfo.signature.isEmpty()) {
				signatureView.setText(getString(StringResources.etext_user_info_signature_none2));
			} else {
				signatureView.setText(userInfo.signature);
			}
			loadPhoto();
			uidView.setText(String.format(getString(StringResources.etext_user_uid), userInfo.userId));
			bindSex();
			bindContribution();
			bindCharm();
			// Button listeners are skipped only for the own card; a read-only card binds them
			// although bindViews hid the buttons.
			if (!isSelf) {
				bindMoreButton();
				bindLikeButton();
				bindAddFriendButton();
			}
			// When block time is non-zero, bindForbidTimer cancels any running timer before
			// starting a new one.
			bindForbidTimer();
			remarkView.setOnClickListener(new RemarkClickListener(this));
			// The three hooks are empty here and run in this order after every view is filled.
			onBindEnd();
			onRefresh();
			onUpdateView();
		}
	}

	protected void loadPhoto() {
		ImageLoader.load(0, userInfo.photo, photoView);
		LayoutUtil.setAvatarFrame(photoView, avatarBorder, userInfo.rank);
		// An empty photo gets no click listener, so no preview opens for it.
		if (!userInfo.photo.isEmpty()) {
			photoView.setOnClickListener(new AvatarClickListener(this));
		}
	}

	protected void bindContribution() {
		int val1Color = AppUtils.getColor(ColorRes.eplay_color_20);
		int val2Color = AppUtils.getColor(ColorRes.eplay_color_3);
		String v1 = String.valueOf(userInfo.expVal);
		String v2 = v1+"  "+getString(StringResources.etext_user_contribution);
		SpannableString spanString = new SpannableString(v2);
		// For example, expVal 120 gives v1 "120". The first span covers 0 to 3, and the label span
		// starts at 5, skipping the two spaces.
		int index1 = v1.length();
		int index2 = v2.length();
		spanString.setSpan(new ForegroundColorSpan(val1Color), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The label span is inclusive at its end, so text appended later would take the label
		// colour.
		spanString.setSpan(new ForegroundColorSpan(val2Color), index1+2, index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		contributionView.setText(spanString);
	}
	
	protected void bindCharm() {
		int val1Color = AppUtils.getColor(ColorRes.eplay_color_20);
		int val2Color = AppUtils.getColor(ColorRes.eplay_color_3);
		String v1 = String.valueOf(userInfo.charm);
		String v2 = v1+"  "+getString(StringResources.etext_user_charm);
		SpannableString spanString = new SpannableString(v2);
		int index1 = v1.length();
		int index2 = v2.length();
		spanString.setSpan(new ForegroundColorSpan(val1Color), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(new ForegroundColorSpan(val2Color), index1+2, index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		charmView.setText(spanString);
	}
	
	protected void bindSex() {
		Drawable sexDrawable;
		if (userInfo.sex.isFemale()) {
			sexDrawable = AppUtils.getDrawable(DrawableResources.eplay_sex_woman);
		} else if (userInfo.sex.isMale()) {
			sexDrawable = AppUtils.getDrawable(DrawableResources.eplay_sex_man);
		} else {
			sexDrawable = AppUtils.getDrawable(DrawableResources.eplay_sex_unknown);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// intrinsic size first; a null drawable shows no icon.
		if (sexDrawable!=null)
			sexDrawable.setBounds(0, 0, sexDrawable.getIntrinsicWidth(), sexDrawable.getIntrinsicHeight());
		uidView.setCompoundDrawables(sexDrawable, null, null, null);
		uidView.setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.edimen_user_info_sex_marginRight));
	}

	protected void bindForbidTimer() {
		// Zero block time hides the icon; any other value shows it with a ForbidClickListener.
		if (userInfo.blockTime==0) {
			forbidIcon.setVisibility(View.INVISIBLE);
			forbidIcon.setOnClickListener(null);
		} else {
			if (forbidTimer!=null) 
				forbidTimer.cancel();
			if (userInfo.blockTime>0) {
				// One extra second is added, and 1000L keeps the product a long: blockTime 30
				// gives 31000 ms of one-second ticks. A negative block time starts no timer here.
				forbidTimer = new ForbidCountDownTimer(this, (userInfo.blockTime+1)*1000L, 1000);
				forbidTimer.start();
			}
			forbidIcon.setVisibility(View.VISIBLE);
			forbidIcon.setOnClickListener(new ForbidClickListener(this));
		}
	}

	protected void bindLikeButton() {
		// Values 0 and 2 make the button clickable, while 1 and 3 remove the listener. Any other
		// value keeps the previous listener.
		switch (userInfo.likeEach) {
		case 0:
		case 2:
			likeView.setOnClickListener(new LikeClickListener(this));
			break;
		case 1:
		case 3:
			likeView.setOnClickListener(null);
			break;
		}
		setLikeDrawable(userInfo.likeEach);
	}

	protected void bindAddFriendButton() {
		// The order of checks decides overlapping cases. A friend or a sent request shows drawable
		// 2 with no action, a received request gets an accept action, and any other user gets a
		// send action.
		if (CurrentUser.isFriend(userInfo)) {
			addFriendView.setOnClickListener(null);
			setAddFriendDrawable(2);
		} else if (CurrentUser.isRequestSent(userInfo)) {
			addFriendView.setOnClickListener(null);
			setAddFriendDrawable(2);
		} else if (CurrentUser.isRequestReceived(userInfo)) {
			addFriendView.setOnClickListener(new AcceptFriendClickListener(this));
			setAddFriendDrawable(1);
		} else {
			addFriendView.setOnClickListener(new SendFriendRequestClickListener(this));
			setAddFriendDrawable(1);
		}
	}

	protected void bindMoreButton() {
		moreButton.setOnClickListener(new MoreClickListener(this));
	}

	protected void onRefresh() {}
	protected void onBindEnd() {}
	protected void onUpdateView() {}
	
	/**
	 * 37 updates the like state and counters. 27 (request sent) and 23 (request accepted) with ret 0
	 * record the relation and rebind.
	 * 21 refreshes the relation.
	 */
	@Override
	public void OnMessageReceived(int type, ProtocolMessage msg) {
		super.OnMessageReceived(type, msg);
		switch (type) {
		// Only the like button is rebound; the counters reach the screen through onUpdateView.
		case 37:
		{
			UserStatusMessage m = (UserStatusMessage)msg;
			userInfo.likeEach = m.likeEach;
			giftCount = m.giftCount;
			friendCount = m.friendCount;
			visitorCount = m.visitorCount;
			fansCount = m.fansCount;
			bindLikeButton();
			onUpdateView();
			break;
		}
		case 27:
		{
			SendFriendResultMessage m = (SendFriendResultMessage)msg;
			// A non-zero ret leaves the relation and the button as they were.
			if (m.ret==0) {
				CurrentUser.markRequestSent(m.toUid);
				bindAddFriendButton();
			}
			break;
		}
		case 23:
		{
			AcceptFriendResultMessage m = (AcceptFriendResultMessage)msg;
			if (m.ret==0) {
				CurrentUser.markRequestReplied(m.toUid);
				bindAddFriendButton();
				onUpdateView();
			}
			break;
		}
		case 21:
		{
			CurrentUser.refreshRelation(userInfo.userId);
			bindAddFriendButton();
			break;
		}
		}
	}
	
	@Override
	public void unregister() {
		// Cancelling first stops timer ticks from writing to views after the card is unregistered.
		if(forbidTimer!=null) {
			forbidTimer.cancel();
			forbidTimer = null;
		}
		super.unregister();
	}

	@Override
	public void OnMessageRecvFailed(PendingMessage pmsg, ErrorInfo error) {
		super.OnMessageRecvFailed(pmsg, error);
		switch (pmsg.getType()) {
		case 23:
		{
			// Only error code 50 marks the user as related and rebinds. The failure toast shows
			// for every failed type 23 request.
			if (error.getCode()==50) {
				CurrentUser.markRelated(userInfo.userId);
				bindAddFriendButton();
			}
			showToastRes(StringResources.etoast_friends_accept_failed);
			break;
		}
		case 21:
		{
			// Type 21 refreshes the relation whether the request succeeded or failed.
			CurrentUser.refreshRelation(userInfo.userId);
			bindAddFriendButton();
			break;
		}
		}
	}

	protected void setAddFriendDrawable(int drawable) {
		Drawable addDrawable;
		switch (drawable) {
		case 2:
			addDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_add_friend2);
			break;
		case 1:
		// Any value other than 2 falls back to the first drawable, and a null drawable leaves the
		// current image.
		default:
			addDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_add_friend1);
			break;
		}
		if (addDrawable!=null) {
			addDrawable.setBounds(0, 0, addDrawable.getIntrinsicWidth(), addDrawable.getIntrinsicHeight());
			addFriendView.setImageDrawable(addDrawable);
		}
	}

	protected void setLikeDrawable(int likeEach) {
		Drawable likeDrawable;
		// Values 0 and 2, and any unknown value, share the first drawable; 1 and 3 each get their
		// own.
		switch (likeEach) {
		case 0:
			likeDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_like1);
			break;
		case 1:
			likeDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_like2);
			break;
		case 2:
			likeDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_like1);
			break;
		case 3:
			likeDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_like3);
			break;
		default:
			likeDrawable = AppUtils.getDrawable(DrawableResources.eplay_user_info_like1);
			break;
		}
		if (likeDrawable!=null) {
			likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
			likeView.setImageDrawable(likeDrawable);
		}
	}
}
