/*
 * Toggles the block-time text on a profile card when its block icon is clicked, working through
 * the card's shared isForbidding, forbidTicks and forbidTimer state. A click while the text is
 * showing hides it. Otherwise a positive block time shows the remaining duration, a negative one
 * shows the permanent text, and zero only hides.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.StringResources;

class ForbidClickListener implements View.OnClickListener {
	final UserInfoView owner;
	
	ForbidClickListener(UserInfoView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if(owner.userInfo.blockTime>0) {
			if(owner.isForbidding) {
				owner.forbidView.setVisibility(View.INVISIBLE);
				owner.forbidView.setText("");
				owner.isForbidding = false;
				owner.forbidTicks = 0;
			} else {
				// The running ForbidCountDownTimer rewrites this text for ten ticks and then hides
				// it, about ten seconds at one tick per second.
				owner.forbidTicks = 10;
				owner.forbidView.setVisibility(View.VISIBLE);
				String time = FormatUtil.formatDuration(owner.userInfo.blockTime);
				String s = String.format(owner.getString(StringResources.etext_user_forbid_time), time);
				owner.forbidView.setText(s);
				owner.isForbidding = true;
			}
		}
		else if(owner.userInfo.blockTime<0) {
			if(owner.isForbidding) {
				owner.forbidView.setVisibility(View.INVISIBLE);
				owner.forbidView.setText("");
				owner.isForbidding = false;
				owner.forbidTicks = 0;
			} else {
				// No countdown runs for a negative block time, so a ForeverForbidTimer of 10000 ms
				// hides the text. Storing it in forbidTimer lets the card cancel it.
				owner.forbidTimer = new ForeverForbidTimer(this, 10000, 1000);
				owner.forbidTimer.start();
				owner.forbidView.setVisibility(View.VISIBLE);
				String s = owner.getString(StringResources.etext_user_forbid_forever);
				owner.forbidView.setText(s);
				owner.isForbidding = true;
			}
		}
		else {
			if(owner.isForbidding) {
				owner.forbidView.setVisibility(View.INVISIBLE);
				owner.forbidView.setText("");
				owner.isForbidding = false;
				owner.forbidTicks = 0;
			}
		}
	}
}
