package com.netease.eplay;

import android.view.View;

/**
 * Told when a view opened through CommunityWindow is closed; the argument is that view, so the opener
 * can copy back what changed in it.
 */
interface ViewCloseCallback {
	void onViewClosed(View view);
}
