/*
 * Editor for a new post. Sending needs a list of post types: if none was given, or the list is
 * empty, the view tells the user and requests the types. Otherwise a type popup appears, and its
 * callback sends the post, uploading images first when needed. On a successful server reply, the
 * kept postContent gets its times and id, the post list cache is invalidated and the post is
 * stored among sent posts. Unsent text and images are kept as a draft through PendingPostStore.
 */
package com.netease.eplay;

import android.annotation.SuppressLint;
import android.content.Context;

import com.netease.eplay.content.ListContent;
import com.netease.eplay.content.PlainListContent;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

public class PostEditView extends PostEditorLayout {
	public PostEditView(Context context, ContentTarget target, ArrayList postTypes) {
		super(context);
		this.target = target;
		this.postTypes = postTypes;
		sent = false;
		initViews(context);
	}
	
	@Override
	public void OnMessageReceived(int opcode, ProtocolMessage message) {
		super.OnMessageReceived(opcode, message);
		switch (opcode) {
		default:
			break;
		case 12:
			PostSendResponse publishResponse = (PostSendResponse)message;
			// A nonzero ret leaves the editor as it is and shows nothing here.
			if (publishResponse.ret == 0) {
				if (postContent != null) {
					// The time is refreshed first so that replyTime copies the new post time
					// rather than the old one.
					postContent.refreshPostTime();
					postContent.replyTime = postContent.postTime;
					postContent.id = publishResponse.postId;
					PostListCache.invalidate();
					PendingPostStore.addSentPost(postContent);
					showToastRes(StringResources.etoast_send_post_success);
					sent = true;
					// With a post list on top, the view calls retryLater; otherwise it changes the
					// main tab setting instead.
					if (CommunityWindow.getTopView() instanceof PostListView) 
						retryLater();
					else AppSettings.getInstance().setMainTab(2);
				} else
					showToastRes(StringResources.etoast_send_post_failed);
			}
			break;
		case 47:
			PostTagsResponse tagsResponse = (PostTagsResponse)message;
			ArrayList tags = tagsResponse.tags;
			if (tags != null) {
				// Tags from the reply replace any list that was given; a null list leaves the old
				// one in place.
				postTypes = tags;
				typePicker.setTags(postTypes);
			}
			break;
		}
	}
	
	@Override
	@SuppressLint("InflateParams")
	protected void initViews(Context context) {
		super.initViews(context);
		typePicker = new PostTypePopup(context);
		typePicker.setCallback(new PostEditSendCallback(this));
		// Without types given, they are fetched now so the popup can be filled when the reply
		// arrives.
		if (postTypes == null) {
			PostTagsRequest requestType = new PostTagsRequest();
			sendMessage(requestType);
		} else
			typePicker.setTags(postTypes);
	}
	
	@Override
	protected void submit(String content, ArrayList imageList) {
		// Saves the current text and images as the unsent draft that getUnsentContent returns
		// later.
		PlainListContent ps2sContent = new PlainListContent(imageList, content);
		PendingPostStore.saveUnsent(ps2sContent);
	}
	
	@Override
	protected int getMaxContentSize() {
		// Post content bounds are 4 to 500, against 4 to 200 for replies.
		return 500;
	}
	
	@Override
	protected int getMinContentSize() {
		return 4;
	}
	
	@Override
	protected ListContent getUnsentContent() {
		return PendingPostStore.getUnsent();
	}

	@Override
	protected void sendContent() {
		if (postTypes == null) {
			showToastRes(StringResources.etoast_send_post_null_type);
			PostTagsRequest requestType = new PostTagsRequest();
			sendMessage(requestType);
		} else if (postTypes.isEmpty()) {
			showToastRes(StringResources.etoast_send_post_empty_type);
			PostTagsRequest requestType = new PostTagsRequest();
			sendMessage(requestType);
		} else showTypePopup(typePicker);
	}
		
	@Override
	protected void onViewAttached() {
		String title = getString(StringResources.etext_title_send_post);
		target.setTitle(22, title);
	}

	@Override
	protected boolean isPostMode() {
		return true;
	}
	
	PostContent postContent;
	private PostTypePopup typePicker;
	private ArrayList postTypes;
	/**
	 * Becomes true only after a successful send reply; isSubmitted reports it.
	 */
	private boolean sent;
	@Override
	protected boolean isSubmitted() {
		return sent;
	}
}
