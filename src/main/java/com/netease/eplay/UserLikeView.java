/*
 * Shows a paged list of UserLike entries requested for one userId. The constructor builds the
 * list, wires the click, load-more and adapter objects, and requests page 0. Each message 20
 * response appends every returned entry to items, while an empty response or a failure steps page
 * back so the same page is requested again. items and page are package-visible and are read or
 * changed directly by the adapter and listener classes.
 */
package com.netease.eplay;

import android.content.Context;

import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;

public class UserLikeView extends BaseContentView {

    UserLikeAdapter adapter;

    private MyListView listView;

    int userId;

    int page = 0;

    ArrayList items;

    public UserLikeView(Context context, ContentTarget target, int userId) {
        super(context);
        this.target = target;
        this.userId=userId;
        items = new ArrayList();
        page = 0;
        setupViews(context);
    }

    private void setupViews(Context context) {
        listView = new MyListView(context);
        addView(listView);

        // 添加用户点击事件
        listView.setOnItemClickListener(new UserLikeItemClickListener(this));
        // 添加加载更多逻辑
        listView.setLoadingListener(new UserLikeLoadMoreListener(this));
        adapter = new UserLikeAdapter(this);
        listView.setAdapter(adapter);

        // 加载点赞用户列表
        showLoadingDelayed();
        sendMessage(new UserLikeRequest(userId,page));
    }


    @Override
    public void OnMessageReceived(int messageID, ProtocolMessage message) {
        super.OnMessageReceived(messageID, message);
        switch (messageID) {
            case 20:
                UserLikeResponse response = (UserLikeResponse) message; // 用户列表
                ArrayList likeList =response.likes;
                if (likeList != null && likeList.size() != 0) {
                    // Unlike the discussion list, every returned entry is appended and none are
                    // filtered.
                    items.addAll(likeList);
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty page rolls the counter back so the next load-more asks for the same
                    // page.
                    page--;
                }
                if (likeList !=null && likeList.size()>=10){
                    listView.setFooterViewType(4);
                }else {
                    listView.setFooterViewType(2);
                }
                listView.onFootLoadingComplete();
                if (items.isEmpty()) {
                    showEmptyView();
                }
                break;
        }
    }

    @Override
    protected void onRecvFailed(int messageID, int code) {
        switch (messageID) {
            case 20:
                // A failed page 0 is the first load and has nothing to roll back; for later pages,
                // footer loading ends and the counter is restored.
                if (page != 0) {
                    listView.onFootLoadingComplete();
                    page--;
                }
                // With nothing shown yet, the whole view switches to a retry screen wired to
                // UserLikeRetryClickListener; otherwise only the footer type changes.
                if (items.isEmpty()) {
                    showLoadFailed(new UserLikeRetryClickListener(this));
                } else {
                    listView.setFooterViewType(5);
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String title = getString(StringResources.etext_title_user_liked);
        target.setTitle(43, title);
        super.onAttachedToWindow();
    }






}
