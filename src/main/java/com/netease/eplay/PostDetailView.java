/*
 * Shows one post with its paged replies. Responses of type 15 to LoadRepliesRequest are merged
 * into replies, delete results of type 43 remove the post or a reply, and failures fall back to a
 * retry screen or a footer. replyIds holds every id seen, so repeated pages and a reply inserted
 * on reattach are not listed twice. page is the next page to request.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;

import com.netease.eplay.content.Content;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class PostDetailView extends BaseContentView {
	PostContent post;
	/**
	 * Called with either the post id or a reply id, always with the post's type. It does nothing
	 * until the post has loaded, and it logs any exception instead of throwing.
	 */
	void handleReplyAction(long id, int type) {
		try{
			if (post != null) {
				if (post.isFeatured())
					showToastRes(StringResources.etoast_post_locked);
				else if (CurrentUser.isPostForbidden())
					showToastRes(StringResources.etoast_send_post_or_reply_forbid);
				else
					CommunityWindow.openReplyEditor(id, type);
			}
		}catch (Exception e){
			ErrorLogger.log(e);
		}
	}
	MyListView listView;
	PostContentAdapter adapter;
	ItemActionPopup actionPopup;
	long postId;
	int page;
	ArrayList replies;
	private HashSet replyIds;
	private boolean postDeleted;
	private ArrayList deletedReplies;
	public PostDetailView(Context context, ContentTarget target, long contentId) {
		super(context);
		this.target = target;
		postId = Content.highIdOf(contentId);
		
		page = 0;
		replies = new ArrayList();
		replyIds = new HashSet();
		postDeleted = false;
		deletedReplies = new ArrayList();
		
		// Must run after the fields above are set, because it wires listeners that read them and
		// sends the first request for page 0.
		initViews(context);
	}
	private void initViews(Context context){
		listView = (MyListView)LayoutInflater.from(context).inflate(LayoutResources.eplay_l_post_content, this).findViewById(IdResources.listView1);
		actionPopup = new ItemActionPopup(context);
		listView.setOnItemClickListener(new PostDetailItemClickListener(this));
		listView.setLoadingListener(new PostDetailLoadMoreListener(this));
		adapter = new PostContentAdapter(this);
		listView.setAdapter(adapter);
		showLoadingDelayed();
		sendMessage(new LoadRepliesRequest(postId, page));
	}
	@Override
	public void OnMessageReceived(int type, ProtocolMessage msg) {
		super.OnMessageReceived(type, msg);
		switch (type) {
		case 15:
			listView.onFootLoadingComplete();
			PostDetailResponse response = (PostDetailResponse) msg;
			if(response.post != null)
				post = response.post;
			if(post == null || post.isMarked())
			{
				showToastRes(StringResources.etoast_post_not_exist);
				postRetry(200);
			}
			else
			{
				if(response.replies != null)
				{
					// skip marked replies and ones already shown
					for(Iterator iter = response.replies.iterator();iter.hasNext();)
					{
						ReplyContent reply = (ReplyContent)iter.next();
						if(!reply.isMarked() && !replyIds.contains(reply.id))
							replies.add(reply);
						// Ids are recorded even for skipped marked replies, so they stay hidden if
						// a later page repeats them.
						replyIds.add(reply.id);
					}
				}
				
				// Keeps the count from falling below what is loaded; for example, a count of 8
				// with 11 loaded becomes 11.
				if(post.replyCount < replies.size())
				{
					post.replyCount = replies.size();
				}
	
				if(response.replies == null)
					listView.setFooterViewType(5);
				else if(response.replies.size() < 10) 
					listView.setFooterViewType(3);
				else
				{
					// Only a full page of 10 advances page, for example from 0 to 1. A shorter
					// page leaves page unchanged, so the next load re-requests it and replyIds
					// filters out the repeats.
					page++;
					listView.setFooterViewType(4);
				}
				adapter.notifyDataSetChanged();
			}
			break;
		case 43:
			IdResultMessage resultMessage = (IdResultMessage)msg;
			if(resultMessage.ret == 0)
			{
				showToastRes(StringResources.etext_delete_success);
				
				long id = resultMessage.id;
				if(id == postId)
				{
					postDeleted = true;
					postRetry(1 * 800);
				}
				else
				{
					for(int i=0;i<replies.size();i++)
					{
						ReplyContent reply = (ReplyContent)replies.get(i);
						if(reply.id == id)
						{
							replies.remove(i);
							post.replyCount--;
							// Deleted reply ids are kept for getDeletedReplies, and the loop stops
							// at the first match.
							deletedReplies.add(Long.valueOf(id));
							adapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
			break;
		}
	}
	@Override
	protected void onRecvFailed(int type, int ret) {
		switch(type)
		{
		case 15:
			if(ret == 27)
				retryLater();
			else
			{
				// With no post loaded yet, the whole view shows the failure screen; otherwise only
				// the footer changes and the loaded content stays.
				if(post == null)
					showLoadFailed(new PostDetailRetryClickListener(this));
				else
					listView.setFooterViewType(5);
			}
			break;
		}
	}
	public ArrayList getDeletedReplies() {
		return deletedReplies;
	}
	public PostContent getPostContent() {
		return post;
	}
	public long getPostId() {
		return postId;
	}
	public void sendReply() {
		if (post != null)
			handleReplyAction(post.id, post.type);
	}
	public boolean isPostDeleted() {
		return postDeleted;
	}
	@Override
	protected void onAttachedToWindow() {
		final String title = getString(StringResources.etext_title_post_content);
		target.setTitle(21, title);
		// insert a reply that was just sent from the reply screen
		if(PendingReplyStore.hasPending() && post != null) {
			ReplyContent reply = PendingReplyStore.takePending();
			if(reply != null) {
				// A pending reply is appended only if the list is empty or the id just before it
				// is already present. The post's counters are updated in every case.
				if(replies.isEmpty()) {
					replies.add(reply);
					replyIds.add(reply.id);
					page = 0;
				}
				else if(replyIds.contains(reply.id - 1)) {
					replies.add(reply);
					replyIds.add(reply.id);
					// page becomes the reply's low id divided by 10; for example, 23 gives page 2,
					// so the next load re-requests the page holding it.
					page = reply.getLowId() / 10;
				}
				post.replyCount++;
				post.replyTime = reply.postTime;
				if(reply.toId != post.id)
				{
					for(int i=0;i<replies.size();i++)
					{
						if(((ReplyContent)replies.get(i)).id == reply.toId)
						{
							((ReplyContent)replies.get(i)).replyCount++;
							break;
						}
					}
				}
			}
			post(new PostDetailNotifyAdapterTask(this));
		}
		listView.setSelection();
		super.onAttachedToWindow();
	}


}
