/*
 * Tapping a news item removes it from the owner's list at once and updates the stored news count.
 * It then asks CommunityWindow to mark it read by toId; a failure there is only logged and the
 * item stays removed.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.ReplyNotification;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsView owner;

	NewsItemClickListener(NewsView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ReplyNotification item = (ReplyNotification) parent.getItemAtPosition(position);
		if (item != null) {
			owner.newsList.remove(item);
			owner.adapter.notifyDataSetChanged();
			CurrentUser.setNewsCount(owner.newsList.size());
			try {
				CommunityWindow.markNewsRead(item.toId);
			} catch (Exception e) {
				ErrorLogger.logException(e);
			}
		}
	}
}
