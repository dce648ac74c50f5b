/*
 * Switches the post list to the clicked type, using the row position as the type id. Clicking the
 * type already shown does nothing. Otherwise the pressed highlight moves from the previous item to
 * this one, paging resets, and the count and first page of the new type are requested.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.view.PostTypeItemView;

class PostListTypeClickListener implements View.OnClickListener {
    final PostTypeAdapter owner;
    final int position;
    final PostTypeItemView itemView;

    PostListTypeClickListener(PostTypeAdapter owner, int position, PostTypeItemView itemView) {
        this.owner = owner;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (position != this.owner.owner.typeId) {
            if (this.owner.selectedView != null) {
                this.owner.selectedView.unsetPressed();
            }
            this.owner.owner.typeId = position;
            this.owner.selectedView = itemView;
            this.owner.selectedView.setPressed();
            // The page goes back to 0, so the reply replaces the posts of the previous type.
            this.owner.owner.page = 0;
            this.owner.owner.sendMessage(new PostCountRequest(this.owner.owner.typeId));
            this.owner.owner.sendMessage(
                    new PostListRequest(this.owner.owner.typeId,
                            this.owner.owner.page));
            // The old type's posts are emptied and the list redrawn at once, before any reply
            // arrives.
            this.owner.owner.normalPosts.clear();
            this.owner.owner.adapter.notifyDataSetChanged();
        }
    }
}
