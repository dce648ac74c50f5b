/*
 * Counts a profile card's positive block time down, decrementing userInfo.blockTime on each tick.
 * While forbidTicks remains, each tick also rewrites the visible remaining-time text. At the end
 * it hides the text and the block icon and clears the card's forbidTimer.
 */
package com.netease.eplay;

import android.os.CountDownTimer;
import android.view.View;

import com.netease.eplay.util.FormatUtil;
import com.netease.eplay.util.StringResources;

class ForbidCountDownTimer extends CountDownTimer {
	final UserInfoView owner;
	
	ForbidCountDownTimer(UserInfoView owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		if(owner.isForbidding) {
			owner.forbidView.setVisibility(View.INVISIBLE);
			owner.forbidView.setText("");
			owner.isForbidding = false;
			owner.forbidTicks = 0;
		}
		// Removing the listener stops later clicks from showing a block whose time has run out.
		owner.forbidIcon.setVisibility(View.INVISIBLE);
		owner.forbidIcon.setOnClickListener(null);
		owner.forbidTimer = null;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(owner.forbidTicks>0) {
			String time = FormatUtil.formatDuration(owner.userInfo.blockTime);
			String s = String.format(owner.getString(StringResources.etext_user_forbid_time), time);
			owner.forbidView.setText(s);
			owner.forbidTicks--;
		} else if(owner.isForbidding) {
			owner.forbidView.setVisibility(View.INVISIBLE);
			owner.isForbidding = false;
		}
		
		owner.userInfo.blockTime--;
	}

}
