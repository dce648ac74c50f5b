/*
 * Shows one global post and its replies in a paged list, and requests page 0 as soon as it is
 * built. Type 504 messages fill postContent and add new replies. Type 509 messages remove a
 * deleted reply or flag the post as deleted. The helper listeners and the menu callback read
 * postContent, postId and pageNo directly. On attach, a reply taken from PendingReplyStore is
 * merged in and the counts are updated.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.GlobalReplyContent;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class GlobalPostView extends BaseContentView{

	GlobalPostContent postContent;
	long postId;
	/**
	 * Next page to request; it rises only after a batch of 10 or more, or is reset by a pending
	 * reply.
	 */
	int pageNo;
	ArrayList replies;
	private HashSet replyIds;
	private ArrayList deletedReplies;	// ids of deleted replies
	private boolean postDeleted;
	MyListView listView;
	GlobalPostContentAdapter adapter;
	ItemActionPopup replyMenu;

	public GlobalPostView(Context context, ContentTarget target, long id) {
		super(context);
		this.target = target;
		postId = id;
		pageNo = 0;
		replies = new ArrayList();
		replyIds = new HashSet();
		postDeleted = false;
		deletedReplies = new ArrayList();
		initView(context);
	}
	
	private void initView(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(LayoutResources.eplay_l_post_content, this);
		listView = (MyListView) view.findViewById(IdResources.listView1);	
		replyMenu = new ItemActionPopup(context);	
		listView.setOnItemClickListener(new GlobalPostItemClickListener(this));
		listView.setLoadingListener(new GlobalPostLoadMoreListener(this));
		adapter = new GlobalPostContentAdapter(this);
		listView.setAdapter(adapter);
		showLoadingDelayed();
		sendMessage(new LoadRepliesRequest(postId, pageNo).global());
	}
	
	@Override
	public void OnMessageReceived(int what, ProtocolMessage msg) {
		super.OnMessageReceived(what, msg);
		switch (what) {
		case 504:
			listView.onFootLoadingComplete();
			ThemeDetailMessage m = (ThemeDetailMessage) msg;
			// A response without detail keeps the earlier postContent.
			if (m.themeDetail != null) {
				postContent = m.themeDetail;
			}
			// A missing post or any nonzero status ends the update with a toast and
			// postRetry(200).
			if (postContent == null || postContent.status != 0) {
				showToastRes(StringResources.etoast_post_not_exist);
				postRetry(200);
				break;
			}
			if (m.replies != null) {
				Iterator it = m.replies.iterator();
				while (it.hasNext()) {
					GlobalReplyContent r = (GlobalReplyContent) it.next();
					// Marked replies and ids already seen are skipped, so a page that loads again
					// adds no duplicate rows.
					if (!r.isMarked() && !replyIds.contains(r.id)) {
						replies.add(r);
					}
					// ids are tracked even for skipped replies
					replyIds.add(r.id); 
				}
			}
			// The count is never below the loaded rows, e.g. a count of 3 with 5 rows becomes 5.
			if (postContent.replyCount < replies.size()) {
				postContent.replyCount = replies.size();
			}
			// No batch sets footer type 5, and fewer than 10 sets type 3. Ten or more sets type 4
			// and advances pageNo, e.g. 10 replies on page 0 make the next request page 1.
			if (m.replies == null) {
				listView.setFooterViewType(5);
			} else {
				if (m.replies.size() < 10) {
					listView.setFooterViewType(3);
				} else {
					pageNo++;
					listView.setFooterViewType(4);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case 509:
			DeleteContentResponse dm = (DeleteContentResponse) msg;
			if (dm.resultCode == 0) {
				showToastRes(StringResources.etext_delete_success);

				long id = dm.deletedId;
				if (id == postId) { // the post itself
					postDeleted = true;
					postRetry(800);
					
				} else { // reply
					// Only the first match is removed and recorded; an unknown id changes nothing.
					for (int i = 0; i < replies.size(); i++) {
						if (((GlobalReplyContent) replies.get(i)).id == id) {
							replies.remove(i);
							postContent.replyCount--;
							deletedReplies.add(id);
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
	protected void onRecvFailed(int requestType, int resultCode) {
		// Only request type 504 is handled. Code 27 retries later, a failure before any post has
		// loaded shows a retry view, and a later failure sets footer type 5.
		if (requestType == 504) {
			if (resultCode == 27) {
				retryLater();
			} else if (postContent == null) {
				showLoadFailed(new GlobalPostRetryClickListener(this));
			} else {
				listView.setFooterViewType(5);
			}
		}
	}
	
	/**
	 * Does nothing without a loaded post; shows a toast when the post is featured or the user may
	 * not post; logs any exception.
	 */
	void openReplyEditor(long targetId, int targetType) {
		try {
			if (postContent != null) {
				if (postContent.isFeatured()) {
					showToastRes(StringResources.etoast_post_locked);
				} else {
					if (CurrentUser.isPostForbidden()) {
						showToastRes(StringResources.etoast_send_post_or_reply_forbid);
					} else {
						CommunityWindow.openGlobalReplyEditor(targetId, targetType);
					}
				}
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}
	
	public ArrayList getDeletedReplies() {
		return deletedReplies;
	}
	
	public GlobalPostContent getPostContent() {
		return postContent;
	}
	
	public long getPostId() {
		return postId;
	}

	public void sendReply() {
		if (postContent != null) {
			openReplyEditor(postContent.id, postContent.type);
		}
	}
	
	public boolean isPostDeleted() {
		return postDeleted;
	}
	
	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_global_post_content);
		target.setTitle(51, title);

		if (PendingReplyStore.hasPending()) {
			GlobalReplyContent r = (GlobalReplyContent) PendingReplyStore.takePending();
			// A post not loaded yet gets the reply with its first page.
			if (r != null && postContent != null) {
				if (replies.isEmpty()) {
					replies.add(r);
					replyIds.add(r.id);
					pageNo = 0;
				} else {
					// The reply is appended only if the id just below it is loaded, e.g. 42 needs
					// 41; pageNo becomes getLowId()/10, so 25 gives page 2.
					long prevReplyId = r.id - 1;
					if (replyIds.contains(prevReplyId)) {
						replies.add(r);
						replyIds.add(r.id);
						pageNo = r.getLowId() / 10;
					}
				}
				// Counts and reply time change even when the reply was not appended.
				postContent.replyCount++;
				postContent.replyTime = r.postTime;
				if (r.toId != postContent.id) {
					// update reply count of the reply replied to
					for (int i = 0; i < replies.size(); i++) {
						if (((GlobalReplyContent) replies.get(i)).id == r.toId) {
							((GlobalReplyContent) replies.get(i)).replyCount++;
							break;
						}
					}
				}
			}
			// Runs whenever a pending entry existed, even if the reply taken was null.
			post(new GlobalPostNotifyAdapterTask(this));
		}
		
		listView.setSelection();

		super.onAttachedToWindow();
	}
}
