/*
 * Lists the owner's pending friend requests and lets at most one row at a time show its hidden
 * action layout. The open row is tracked by its position in expandedPosition, together with that
 * row's layout and toggle button, so setExpanded can hide the old row directly before showing a
 * new one. getView rebuilds each row's expanded state from expandedPosition and attaches fresh
 * listeners bound to the current friend and position.
 */
package com.netease.eplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.content.Friend;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

class FriendRequestAdapter extends BaseAdapter {
    final FriendRequestView owner;
    /**
     * -1 means no row is open; rowLayout and toggleButton are null whenever it is -1.
     */
    private int expandedPosition = -1;
    private RelativeLayout rowLayout;
    private ImageButton toggleButton;

    public FriendRequestAdapter(FriendRequestView owner) {
        this.owner = owner;
    }

    /**
     * Position -1 closes everything. Otherwise any open row is hidden first; clicking the open row
     * again leaves none open, and clicking another row opens that one. Example: with row 2 open, a
     * click on row 2 sets -1, while a click on row 4 hides row 2 and shows row 4.
     */
    final void setExpanded(int position, RelativeLayout row, ImageButton button) {
        if (position == -1) {
            if (expandedPosition != -1 && rowLayout != null && toggleButton != null) {
                rowLayout.setVisibility(View.GONE);
                toggleButton.setImageDrawable(AppUtils.getDrawable(DrawableResources.eplay_show));
            }
            expandedPosition = -1;
            rowLayout = null;
            toggleButton = null;
            return;
        }

        if (expandedPosition != -1 && rowLayout != null && toggleButton != null) {
            rowLayout.setVisibility(View.GONE);
            toggleButton.setImageDrawable(AppUtils.getDrawable(DrawableResources.eplay_show));
        }

        if (expandedPosition == position) {
            expandedPosition = -1;
            rowLayout = null;
            toggleButton = null;
        } else {
            expandedPosition = position;
            rowLayout = row;
            toggleButton = button;
            // Skipped when null views are passed, so only the index is recorded and getView
            // applies it on the next bind.
            if (rowLayout != null && toggleButton != null) {
                rowLayout.setVisibility(View.VISIBLE);
                toggleButton.setImageDrawable(AppUtils.getDrawable(DrawableResources.eplay_hide));
            }
        }
    }

    /**
     * Used after rows are removed and on attach, since a stored position would otherwise point at
     * a different request once rows shift.
     */
    public void collapse() {
        setExpanded(-1, null, null);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return owner.requests == null ? 0 : owner.requests.size();
    }

    @Override
    public Object getItem(int position) {
        return (owner.requests == null || position >= owner.requests.size()) ? null : owner.requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        Friend friend = (Friend) getItem(position);

        View view;
        FriendRequestViewHolder viewHolder;
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(owner.getContext());
            view = inflater.inflate(LayoutResources.eplay_l_friend_list_friend_recv, parent, false);
            viewHolder = new FriendRequestViewHolder(this);
            viewHolder.photo = view.findViewById(IdResources.imageUserPhoto);
            viewHolder.nameText = view.findViewById(IdResources.textUserName);
            viewHolder.acceptButton = view.findViewById(IdResources.acceptBtn);
            viewHolder.blockButton = view.findViewById(IdResources.blockBtn);
            viewHolder.ignoreButton = view.findViewById(IdResources.ignoreBtn);
            viewHolder.directButton = view.findViewById(IdResources.direct);
            viewHolder.hideLayout = view.findViewById(IdResources.hideLayout);
            view.setTag(viewHolder);
        } else {
            view = contentView;
            viewHolder = (FriendRequestViewHolder) view.getTag();
        }

        viewHolder.nameText.setText(friend.name);

        // A recycled view may carry another row's visibility and icon, so both are reset from
        // expandedPosition on every bind.
        if (position == expandedPosition) {
            viewHolder.hideLayout.setVisibility(View.VISIBLE);
            viewHolder.directButton.setImageDrawable(AppUtils.getDrawable(DrawableResources.eplay_hide));
        } else {
            viewHolder.hideLayout.setVisibility(View.GONE);
            viewHolder.directButton.setImageDrawable(AppUtils.getDrawable(DrawableResources.eplay_show));
        }

        ImageLoader.load(0, friend.photo, viewHolder.photo);

        viewHolder.hideLayout.setTag(position); // 记录所在行

        // New listeners are made on each bind because a recycled row must act on the friend and
        // position it shows now, not the ones it was first built for.
        FriendRequestActionListener actionListener = new FriendRequestActionListener(owner, friend);
        viewHolder.acceptButton.setOnClickListener(actionListener);
        viewHolder.blockButton.setOnClickListener(actionListener);
        viewHolder.ignoreButton.setOnClickListener(actionListener);
        viewHolder.directButton.setOnClickListener(new ExpandToggleListener(this, position, viewHolder));
        return view;
    }
}
