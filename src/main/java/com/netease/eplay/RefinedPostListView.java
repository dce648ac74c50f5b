/*
 * Shows the refined post list. On creation it requests the refined count and page 0, and the
 * adapter renders the posts list directly. Replies of type 33 bring a page of posts, and type 34
 * updates the expected total. pageIndex is shared with the refresh, load-more and retry listeners:
 * the first two set it before sending, and the reply and failure handlers step it back when a
 * later page fails or comes back empty, so the next load-more asks for that page again.
 */
package com.netease.eplay;

import android.content.Context;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.Iterator;

public class RefinedPostListView extends BaseContentView {
    private int refinedCount;
    int pageIndex;
    private MyListView listView;
    private RefinedPostListAdapter adapter;
    /**
     * Posts in display order, read directly by the adapter. It holds only posts whose status is 0.
     */
    ArrayList posts;

    public RefinedPostListView(Context context, ContentTarget target, int refinedCount) {
        super(context);
        this.target = target;
        this.posts = new ArrayList();
        this.pageIndex = 0;
        this.refinedCount = refinedCount;
        this.initView(context);
    }

    private void initView(Context context) {
        this.listView = new MyListView(context);
        this.addView(this.listView);
        this.listView.setOnItemClickListener(new RefinedPostListItemClickListener(this));
        this.listView.setOnRefreshListener(new RefinedPostListRefreshListener(this));
        this.listView.setLoadingListener(new RefinedPostListLoadMoreListener(this));
        this.adapter = new RefinedPostListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.showLoadingDelayed();
        this.sendMessage(new RefinedPostCountRequest());
        this.sendMessage(new RefinedPostListRequest(this.pageIndex));
    }

    @Override
    public void OnMessageReceived(int type, ProtocolMessage message) {
        super.OnMessageReceived(type, message);
        switch (type) {
            case 33:
                ArrayList items = ((PostListResponse) message).items;
                // An empty or missing page only ends the spinner. Past page 0 the index is stepped
                // back: if page 2 is empty, it returns to 1, and the next load-more asks for 2
                // again.
                if (items == null || items.size() == 0) {
                    if (this.pageIndex == 0) {
                        this.listView.onRefreshComplete();
                    } else {
                        this.listView.onFootLoadingComplete();
                        this.pageIndex--;
                    }
                } else {
                    if (this.pageIndex == 0) {
                        this.listView.onRefreshComplete();
                    } else {
                        this.listView.onFootLoadingComplete();
                    }
                    // Page 0 replaces the list and later pages append to it.
                    if (this.pageIndex == 0) {
                        this.posts.clear();
                    }
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        PostContent p = (PostContent) it.next();
                        // Only posts with status 0 are kept, so a page of 10 items can add fewer
                        // rows.
                        if (p.status == 0) {
                            this.posts.add(p);
                        }
                    }
                    // Once more posts are loaded than the known refined count, the count is
                    // requested again to refresh it.
                    if (this.posts.size() > this.refinedCount) {
                        this.sendMessage(new RefinedPostCountRequest());
                    }
                    this.adapter.notifyDataSetChanged();
                }
                // A page of at least 10 items selects footer type 4; a shorter or missing page
                // selects type 2.
                if (items != null && items.size() >= 10) {
                    this.listView.setFooterViewType(4);
                } else {
                    this.listView.setFooterViewType(2);
                }
                break;
            case 34:
                RefinedCountResponse countResponse = (RefinedCountResponse) message;
                // The server-sent refined count replaces the one passed to the constructor.
                this.refinedCount = countResponse.refinedCount;
                break;
        }
    }

    @Override
    protected void onRecvFailed(int type, int statusCode) {
        // Only list failures are handled here; a failed count request leaves the view as it is.
        if (type == 33) {
            if (this.pageIndex == 0) {
                this.listView.onRefreshComplete();
            } else {
                this.listView.onFootLoadingComplete();
                this.pageIndex--;
            }
            // With nothing loaded, the whole view shows the failure screen with a retry. Otherwise
            // the loaded posts stay and footer type 5 is set.
            if (this.posts.isEmpty()) {
                this.showLoadFailed(new RefinedPostListRetryClickListener(this));
                return;
            }
            this.listView.setFooterViewType(5);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String title = this.getString(StringResources.etext_title_refined_post_list);
        this.target.setTitle(24, title);
        super.onAttachedToWindow();
    }
}
