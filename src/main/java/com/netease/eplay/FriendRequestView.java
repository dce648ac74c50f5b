/*
 * Screen that shows pending friend requests in a ListView backed by FriendRequestAdapter. The view
 * owns the requests list, which the adapter reads directly. Action listeners and message handlers
 * refill that list in place from CurrentUser, so the list object never changes. On attach the view
 * sets its title, registers with MessageDispatcher for event 22 and reloads the list; on detach it
 * unregisters.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

/**
 * Shows pending friend requests. The requests list is reloaded from CurrentUser on attach
 * and on events 22 and 23.
 */
public class FriendRequestView extends BaseContentView {
    ListView listView;
    ArrayList requests;
    FriendRequestAdapter adapter;

    public FriendRequestView(Context context, ContentTarget target) {
        super(context);

        this.target = target;

        // Created before initList so the adapter has a non-null list from the start.
        this.requests = new ArrayList();
        initList(context);
    }

    /**
     * 初始化好友申请列表
     */
    private void initList(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentLayout = inflater.inflate(LayoutResources.eplay_l_friend_request_list, this);
        listView = contentLayout.findViewById(IdResources.listView);

        // 缓存背景色设为透明
        listView.setCacheColorHint(0);
        listView.setDivider(new ColorDrawable(AppUtils.getColor(ColorRes.eplay_color_divider)));
        listView.setDividerHeight(AppUtils.getDimenPx(DimenResources.listview_divider_height));

        listView.setOnItemClickListener(new FriendRequestItemClickListener(this));
        adapter = new FriendRequestAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void OnMessageReceived(int sourceId, ProtocolMessage msgObj) {
        super.OnMessageReceived(sourceId, msgObj);

        switch (sourceId) {
            case 22:
                requests.clear();
                requests.addAll(CurrentUser.getFriendRequests());
                adapter.notifyDataSetChanged();
                break;

            case 23: {
                // The accepted uid is dropped before the reload so that request disappears;
                // collapse runs because positions shift.
                CurrentUser.dropRequest(((AcceptFriendResultMessage) msgObj).toUid);
                requests.clear();
                requests.addAll(CurrentUser.getFriendRequests());
                adapter.collapse();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String title = getString(StringResources.etext_title_friend_request);
        target.setTitle(33, title);

        // Undone by the unregister call in onDetachedFromWindow.
        MessageDispatcher.getInstance().register(22, this);

        // 重新加载好友申请数据
        requests.clear();
        ArrayList friendRequests = CurrentUser.getFriendRequests();
        // Guards against a null result from CurrentUser, which leaves the list empty.
        if (friendRequests != null) {
            requests.addAll(friendRequests);
        }

        // Closes any row still open from an earlier attach.
        if (adapter != null) {
            adapter.collapse();
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        MessageDispatcher.getInstance().unregister(this);

        super.onDetachedFromWindow();
    }
}
