/*
 * Feeds a ListView with a fixed title row followed by one row per entry of the host's friends
 * list. Position 0 is always the title and position n maps to friends.get(n - 1), so getCount,
 * getItem, getItemViewType and getView all depend on this one-row offset. Each row type inflates
 * its layout once and keeps its child views in a holder stored as the view's tag, so recycled rows
 * are rebound without lookups.
 */
package com.netease.eplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.content.Friend;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

class FriendListAdapter extends BaseAdapter {
    final FriendListView host;

    public FriendListAdapter(FriendListView host) {
        this.host = host;
    }

    /**
     * Reuses a recycled title view through its TitleViewHolder tag, or inflates one and caches its
     * text view; the title text is set again on every bind.
     */
    private View buildTitleView(View contentView, ViewGroup parent) {
        View view;
        TitleViewHolder viewHolder;
        if (contentView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(host.getContext());
            view = layoutInflater.inflate(LayoutResources.eplay_l_friend_list_title, parent, false);

            viewHolder = new TitleViewHolder(this);
            viewHolder.titleText = view.findViewById(IdResources.textView);
            view.setTag(viewHolder);
        } else {
            view = contentView;
            viewHolder = (TitleViewHolder) view.getTag();
        }

        viewHolder.titleText.setText(StringResources.etext_friends_title1);
        return view;
    }

    /**
     * Binds friend data into a recycled or new row; getItem already applies the title offset, so
     * with three friends position 3 shows friends.get(2).
     */
    public View buildFriendView(int position, View contentView, ViewGroup parent) {
        Friend friend = (Friend) getItem(position);

        View view;
        FriendViewHolder viewHolder;
        if (contentView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(host.getContext());
            view = layoutInflater.inflate(LayoutResources.eplay_l_friend_list_friend, parent, false);

            viewHolder = new FriendViewHolder(this);
            viewHolder.photo = view.findViewById(IdResources.imageUserPhoto);
            viewHolder.nameText = view.findViewById(IdResources.textUserName);
            viewHolder.badge = view.findViewById(IdResources.imageView1);
            view.setTag(viewHolder);
        } else {
            view = contentView;
            viewHolder = (FriendViewHolder) view.getTag();
        }

        viewHolder.nameText.setText(friend.name);
        ImageLoader.load(0, friend.photo, viewHolder.photo);
        ImageLoader.load(14, LevelConfigManager.getInstance().getFriendBadge(friend.friendLevel), viewHolder.badge);
        return view;
    }

    @Override
    public int getCount() {
        // The extra row is the title, which shows even when the friends list is empty, giving a
        // count of 1.
        return host.friends.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : host.friends.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so ListView hands back only a
        // recycled view of the same type and the tag casts in the build methods hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // The title row cannot be clicked.
        return getItemViewType(position) != 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                return buildTitleView(contentView, parent);
            case 1:
                return buildFriendView(position, contentView, parent);
        }
        return null;
    }
}
