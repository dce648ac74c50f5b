/*
 * Shows a paged list of community posts. Construction inflates the layout, wires the list
 * listeners and sends requests for the post types, the post count and page 0. OnMessageReceived
 * stores each response and tells PostTypeAdapter to redraw. normalPosts is rebuilt from postSet
 * after every loaded page, leaving out marked posts, and the helper listener classes read and
 * write these package-private fields directly.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.PostType;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class PostListView extends BaseContentView {
  /**
   * Ordered by PostContent's own ordering; adding a post equal to one already held leaves the set
   * unchanged.
   */
  TreeSet<PostContent> postSet;
  ArrayList<PostContent> topPosts, normalPosts;

  int page, refinedCount, typeId;
  ArrayList<PostType> typeList;
  long totalCount;

  MyListView listView;
  PostTypeAdapter adapter;
  boolean showTitleCount;  // True if show count of post. False otherwise.

  public PostListView(Context context, ContentTarget target) {
    super(context);
    this.target = target;
    postSet = new TreeSet<PostContent>();
    topPosts = new ArrayList<PostContent>();
    normalPosts = new ArrayList<PostContent>();
    page = 0;
    totalCount = 0;
    refinedCount = 0;
    typeId = 0;
    showTitleCount = true;
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(LayoutResources.eplay_l_post_list, this);
    listView = (MyListView) findViewById(IdResources.listView1);
    listView.setOnItemClickListener(new PostListItemClickListener(this));
    listView.setFirstItemShowingStatusChangedListener(new PostListFirstItemListener(this));
    // The refresh and load-more listeners are set only when AppSettings enables paging.
    if (AppSettings.getInstance().isPagingEnabled()) {
      listView.setOnRefreshListener(new PostListRefreshListener(this));
      listView.setLoadingListener(new PostListLoadMoreListener(this));
    }
    adapter = new PostTypeAdapter(this);
    listView.setAdapter(adapter);
    showLoadingDelayed();
    sendMessage(new PostTypeListRequest());
    sendMessage(new PostCountRequest(typeId));
    sendMessage(new PostListRequest(typeId, page));
  }

  /**
   * With showTitleCount set, the title is the formatted post count. Otherwise it is the name of
   * the type whose id equals typeId, or the count while typeList is still null. A typeList with no
   * matching id leaves the title unchanged.
   */
  final void updateTitle() {
    if (showTitleCount) {
      String s = String.format(Locale.getDefault(),
          getString(StringResources.etext_title_post_list), totalCount);
      target.setTitle(20, s);
    } else {
      if (typeList != null) {
        for (int i = 0; i < typeList.size(); ++i) {
          if (typeList.get(i).id == typeId) {
            String title = typeList.get(i).name;
            target.setTitle(20, title);
            break;
          }
        }
      } else {
        String s = String.format(Locale.getDefault(),
            getString(StringResources.etext_title_post_list), totalCount);
        target.setTitle(20, s);
      }
    }
  }

  @Override
  public void OnMessageReceived(int messageType, ProtocolMessage protocolMessage) {
    super.OnMessageReceived(messageType, protocolMessage);
    switch (messageType) {
      case 13: {
        PostListResponse msg = (PostListResponse) protocolMessage;
        ArrayList<PostContent> posts = msg.posts;
        ArrayList<PostContent> topList = msg.topPosts;
        // Despite its name, this local holds the refined-post count, which is stored only when
        // page 0 loads.
        int totalCount = msg.refinedCount;
        // An empty or missing page keeps the current posts and just ends the spinner that was
        // showing; for a later page, page also drops back by one.
        if (posts == null || posts.size() == 0) {
          if (page == 0)
            listView.onRefreshComplete();
          else {
            listView.onFootLoadingComplete();
            --page;
          }
        } else {
          if (page == 0) {
            postSet.clear();
            postSet.addAll(posts);
            refinedCount = totalCount;
            topPosts.clear();
            if (topList != null) {
              for (PostContent item : topList)
                if (!item.isMarked()) // skip posts marked as deleted
                  topPosts.add(item);
            }
            TopPostCache.onTopPostsLoaded(topPosts);
            listView.onRefreshComplete();
          } else {
            postSet.addAll(posts);
            listView.onFootLoadingComplete();
          }
          // Rebuilding from the whole postSet keeps normalPosts in the set's order and leaves out
          // posts marked as deleted.
          normalPosts.clear();
          for (PostContent item : postSet)
            if (!item.isMarked()) // skip posts marked as deleted
              normalPosts.add(item);
          // Holding more posts than the stored count shows the count is out of date, so it is
          // requested again.
          if (normalPosts.size() > this.totalCount)
            sendMessage(new PostCountRequest(typeId));
          adapter.notifyDataSetChanged();
        }
        // This runs for empty responses too: ten or more posts set footer type 4, anything fewer
        // sets type 2.
        if (posts != null && posts.size() >= 10)
          listView.setFooterViewType(4);
        else
          listView.setFooterViewType(2);
        break;
      }
      case 47: {
        PostTypeListResponse msg = (PostTypeListResponse) protocolMessage;
        ArrayList<PostType> list = msg.types;
        if (list != null && list.size() != 0) {
          typeList = list;
          // The first type becomes selected; posts are only redrawn here, not requested again for
          // that type.
          typeId = typeList.get(0).id;
          if (!normalPosts.isEmpty())
            adapter.notifyDataSetChanged();
        }
        break;
      }
      case 40: {
        PostCountResponse msg = (PostCountResponse) protocolMessage;
        PostCountStore.setCount(msg.count);
        totalCount = msg.count;
        updateTitle();
        break;
      }
    }
  }

  @Override
  protected void onRecvFailed(int messageType, int replyCode) {
    switch (messageType) {
      case 13:
        if (page == 0)
          listView.onRefreshComplete();
        else {
          listView.onFootLoadingComplete();
          --page;
        }
        // With no posts loaded, the whole view shows the retry state; otherwise only the footer
        // changes, to type 5.
        if (normalPosts.isEmpty())
          showLoadFailed(new PostListRetryClickListener(this));
        else
          listView.setFooterViewType(5);
        break;
    }
  }

  public void sendPost() {
    try {
      if (CurrentUser.isPostForbidden())
        showToastRes(StringResources.etoast_send_post_or_reply_forbid);
      else
        CommunityWindow.openPostEditor(typeList);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }

  public void scrollToTop() {
    listView.setSelection(0);
  }

  @Override protected void onAttachedToWindow() {
    // The count and title are reloaded from PostCountStore on every attach, picking up changes
    // other screens wrote there.
    totalCount = PostCountStore.getCount();
    updateTitle();
    if (NewPostStore.hasNewPost()) {
      PostContent post = NewPostStore.getNewPost();
      // A post from NewPostStore goes to the top of normalPosts when no type is selected (typeId
      // 0) or its type matches. It also goes into postSet so the next page rebuild keeps it.
      if (post != null && (typeId == 0 || post.type == typeId)) {
        postSet.add(post);
        normalPosts.add(0, post);
      }
    }
    listView.requestFocus();
    super.onAttachedToWindow();
  }
}
