package com.netease.eplay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.content.GameInfo;
import com.netease.eplay.util.DialogLayoutRes;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.Toaster;

import java.util.ArrayList;

/**
 * The community window and its navigation: one full-screen Dialog over the game Activity with a
 * title bar, a stack of content views and four tabs (1 home, 2 forum, 3 friends, 4 me). Only the
 * top view is in the container; the one below is put back when the top one is closed, and the
 * callback it was opened with is then told about the closed view.
 */
public final class CommunityWindow
{
	private static Dialog dialog;
	private static ViewGroup container;
	private static TextView titleText;
	private static ImageView actionButton;
	private static View[] tabs;
	private static int tab;
	/** Page 5 shows the cross-game forum in the forum tab instead of this game's forum. */
	private static boolean globalForum;
	private static final ArrayList<View> views = new ArrayList<View>();
	private static final ArrayList<ViewCloseCallback> callbacks = new ArrayList<ViewCloseCallback>();
	private static final Host host = new Host();
	
	private CommunityWindow()
	{
	}
	
	/**
	 * Opens the window over the given Activity at a page: 1 home, 2 forum, 3 friends, 4 me, 5 the
	 * cross-game forum.
	 */
	public static void show(Context activity, int page)
	{
		if (dialog == null)
		{
			dialog = new Dialog(activity, DialogLayoutRes.dialog_bbs);
			View root = LayoutInflater.from(activity).inflate(LayoutResources.eplay_l_eplay, null);
			dialog.setContentView(root);
			AppSettings.getInstance().watchKeyboard(root);
			dialog.setCancelable(false);
			dialog.setOnKeyListener(host);
			container = (ViewGroup)root.findViewById(IdResources.containerLayout);
			titleText = (TextView)root.findViewById(IdResources.textTitle);
			actionButton = (ImageView)root.findViewById(IdResources.imageTitle);
			actionButton.setOnClickListener(host);
			root.findViewById(IdResources.imageReturn).setOnClickListener(host);
			root.findViewById(IdResources.imageClose).setOnClickListener(host);
			tabs = new View[] { root.findViewById(IdResources.homeLayout), root.findViewById(IdResources.bbsLayout),
					root.findViewById(IdResources.friendLayout), root.findViewById(IdResources.userLayout) };
			for (View v : tabs)
			{
				v.setOnClickListener(host);
			}
		}
		globalForum = page == 5;
		showTab(page == 5 ? 2 : (page >= 1 && page <= 4 ? page : 1));
		dialog.show();
	}
	
	/**
	 * Closes the window and drops its views.
	 */
	public static void dismiss()
	{
		if (dialog != null)
		{
			container.removeAllViews();
			views.clear();
			callbacks.clear();
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * Shows a tab with a fresh root view (1 home, 2 forum, 3 friends, 4 me).
	 */
	public static void showTab(int index)
	{
		if (dialog == null)
		{
			return;
		}
		tab = index;
		for (int i = 0; i < tabs.length; i++)
		{
			tabs[i].setSelected(i == index - 1);
		}
		container.removeAllViews();
		views.clear();
		callbacks.clear();
		Context context = dialog.getContext();
		View root;
		switch (index)
		{
		case 2:
			root = globalForum ? new GlobalPostListView(context, host) : new PostListView(context, host);
			break;
		case 3:
			root = new FriendListView(context, host);
			break;
		case 4:
			root = new MyInfoView(context, host);
			break;
		default:
			root = new HomePageView(context, host);
			break;
		}
		push(root, null);
	}
	
	private static void push(View view, ViewCloseCallback callback)
	{
		if (dialog == null)
		{
			return;
		}
		container.removeAllViews();
		views.add(view);
		callbacks.add(callback);
		container.addView(view);
	}
	
	public static View getTopView()
	{
		return views.isEmpty() ? null : views.get(views.size() - 1);
	}
	
	/**
	 * Closes the top view and shows the one below; the root view of a tab stays.
	 */
	public static void clearTopView()
	{
		if (views.size() < 2)
		{
			return;
		}
		View closed = views.remove(views.size() - 1);
		ViewCloseCallback callback = callbacks.remove(callbacks.size() - 1);
		container.removeAllViews();
		container.addView(getTopView());
		if (callback != null)
		{
			callback.onViewClosed(closed);
		}
	}
	
	/**
	 * Closes the top view, or the window when a tab's root view is on top.
	 */
	public static void goBack()
	{
		if (views.size() < 2)
		{
			AppSettings.getInstance().dismiss();
		}
		else
		{
			clearTopView();
		}
	}
	
	/** A searched player on the own block list is not shown. */
	public static void showBlockedTip()
	{
		if (dialog != null)
		{
			Context context = dialog.getContext();
			Toaster.make(context, context.getString(StringResources.etext_friends_no_user_info),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void openPost(long id, ViewCloseCallback callback)
	{
		push(new PostDetailView(dialog.getContext(), host, id), callback);
	}
	
	public static void openGlobalPost(long id, ViewCloseCallback callback)
	{
		push(new GlobalPostView(dialog.getContext(), host, id), callback);
	}
	
	public static void openRefinedPosts(int count)
	{
		push(new RefinedPostListView(dialog.getContext(), host, count), null);
	}
	
	public static void openPostEditor(ArrayList types)
	{
		push(new PostEditView(dialog.getContext(), host, types), null);
	}
	
	public static void openGlobalPostEditor(ArrayList types)
	{
		push(new GlobalPostSendView(dialog.getContext(), host, types), null);
	}
	
	public static void openReplyEditor(long id, int type)
	{
		push(new ReplyEditView(dialog.getContext(), host, id, type), null);
	}
	
	public static void openGlobalReplyEditor(long id, int type)
	{
		push(new GlobalReplySendView(dialog.getContext(), host, id, type), null);
	}
	
	public static void openUserProfile(int uid)
	{
		push(new UserProfileView(dialog.getContext(), host, uid), null);
	}
	
	public static void openGameUserProfile(int uid, GameInfo gameInfo)
	{
		push(new GameUserInfoView(dialog.getContext(), host, uid, gameInfo), null);
	}
	
	public static void openMyPage()
	{
		showTab(4);
	}
	
	public static void openDiscussList(int uid)
	{
		push(new DiscussListView(dialog.getContext(), host, uid), null);
	}
	
	public static void openLikeList(int uid)
	{
		push(new UserLikeView(dialog.getContext(), host, uid), null);
	}
	
	public static void openUserDynamics()
	{
		push(new NewsView(dialog.getContext(), host), null);
	}
	
	public static void showFriendRequests()
	{
		push(new FriendRequestView(dialog.getContext(), host), null);
	}
	
	public static void openPhotoSelect(int index, ViewCloseCallback callback)
	{
		push(new PhotoSelectView(dialog.getContext(), host, index), callback);
	}
	
	public static void openSignatureEdit(ViewCloseCallback callback)
	{
		push(new SignatureEditView(dialog.getContext(), host), callback);
	}
	
	/** The user agreement. */
	public static void openAgreement()
	{
		push(new AgreementView(dialog.getContext(), host), null);
	}
	
	/** The community rules. */
	public static void openCommunityRules()
	{
		push(new CommunityRulePanel(dialog.getContext(), host), null);
	}
	
	/** Tells the server the notification about the post is read and opens the post (a reply id leads to its post). */
	public static void markNewsRead(long id)
	{
		MessageDispatcher.getInstance().sendMessage(new NewsReadRequest(id), null);
		openPost(id, null);
	}
	
	/**
	 * The title bar, tabs and keys of the window.
	 */
	static final class Host implements ContentTarget, View.OnClickListener, DialogInterface.OnKeyListener
	{
		@Override
		public void setTitle(int pageId, String title)
		{
			titleText.setText(title);
			int icon = 0;
			switch (pageId)
			{
			case 20:
			case 50:
				icon = DrawableResources.eplay_btn_add_post;
				break;
			case 21:
			case 51:
				icon = DrawableResources.eplay_reply;
				break;
			case 34:
				icon = DrawableResources.eplay_friend_search;
				break;
			case 40:
				icon = DrawableResources.eplay_user_info_edit;
				break;
			}
			if (icon != 0)
			{
				actionButton.setImageResource(icon);
			}
			actionButton.setTag(pageId);
			setActive(icon != 0);
		}
		
		@Override
		public void setActive(boolean active)
		{
			actionButton.setVisibility(active ? View.VISIBLE : View.GONE);
		}
		
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			View top = getTopView();
			if (id == IdResources.imageClose)
			{
				AppSettings.getInstance().dismiss();
			}
			else if (id == IdResources.imageReturn)
			{
				goBack();
			}
			else if (id == IdResources.imageTitle)
			{
				if (top instanceof PostListView)
				{
					((PostListView)top).sendPost();
				}
				else if (top instanceof GlobalPostListView)
				{
					((GlobalPostListView)top).sendPost();
				}
				else if (top instanceof PostDetailView)
				{
					((PostDetailView)top).sendReply();
				}
				else if (top instanceof GlobalPostView)
				{
					((GlobalPostView)top).sendReply();
				}
				else if (top instanceof FriendListView)
				{
					push(new FriendSearchView(dialog.getContext(), this), null);
				}
				else if (top instanceof MyInfoView)
				{
					push(new MyInfoEditView(dialog.getContext(), this), null);
				}
			}
			else
			{
				for (int i = 0; i < tabs.length; i++)
				{
					if (v == tabs[i])
					{
						if (i + 1 == tab && top instanceof PostListView)
						{
							((PostListView)top).scrollToTop();
						}
						else if (i + 1 == tab && top instanceof GlobalPostListView)
						{
							((GlobalPostListView)top).scrollToTop();
						}
						else
						{
							showTab(i + 1);
						}
					}
				}
			}
		}
		
		@Override
		public boolean onKey(DialogInterface d, int keyCode, KeyEvent event)
		{
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
			{
				goBack();
				return true;
			}
			return keyCode == KeyEvent.KEYCODE_BACK;
		}
	}
}
