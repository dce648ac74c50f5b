/*
 * Timer that ForbidClickListener starts with 10000 ms for a negative block time. It does nothing
 * per tick, and on finish it hides the card's block text and clears forbidTimer.
 */
package com.netease.eplay;

import android.os.CountDownTimer;
import android.view.View;

class ForeverForbidTimer extends CountDownTimer {
	final ForbidClickListener owner;
	
	ForeverForbidTimer(ForbidClickListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.owner.forbidView.setVisibility(View.INVISIBLE);
		owner.owner.forbidTimer = null;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

}
