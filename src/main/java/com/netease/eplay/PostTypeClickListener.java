package com.netease.eplay;

import android.view.View;

import com.netease.eplay.view.PostTypeItemView;

/**
 * Selects a post type tab and resets the list below it. Tapping the tab that is already selected
 * does nothing.
 */
class PostTypeClickListener implements View.OnClickListener {
    final PostTypeAdapter owner;
    final int position;
    final PostTypeItemView itemView;

    PostTypeClickListener(PostTypeAdapter owner, int position, PostTypeItemView itemView) {
        this.owner = owner;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (position != this.owner.host.selectedPosition) {
            if (this.owner.selectedView != null) {
                this.owner.selectedView.unsetPressed();
            }
            this.owner.host.selectedPosition = position;
            this.owner.selectedView = itemView;
            this.owner.selectedView.setPressed();
            // The sub-selection goes back to 0 before PostTypeChanged is built, so the message
            // carries the reset value.
            this.owner.host.selectedSub = 0;
            this.owner.host.sendMessage(new PostTypeSelected(this.owner.host.selectedPosition));
            this.owner.host.sendMessage(
                    new PostTypeChanged(this.owner.host.selectedPosition,
                            this.owner.host.selectedSub));
            // Clearing items drops rows of the previous type until the new type's data arrives.
            this.owner.host.items.clear();
            this.owner.host.adapter.notifyDataSetChanged();
        }
    }
}
