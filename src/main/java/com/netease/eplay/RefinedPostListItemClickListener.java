package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;

/**
 * Opens the detail view for the clicked row's post, passing a callback that copies the detail's
 * post content back into this same object when it closes. Rows whose item is null are ignored, and
 * exceptions from opening are logged.
 */
class RefinedPostListItemClickListener implements AdapterView.OnItemClickListener {
    final RefinedPostListView owner;

    RefinedPostListItemClickListener(RefinedPostListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PostContent pc = (PostContent) parent.getItemAtPosition(position);
        if (pc != null) {
            try {
                CommunityWindow.openPost(pc.id, new RefinedPostClickCallback(this, pc));
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }
}
