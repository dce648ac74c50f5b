package com.netease.eplay;

class NotifyAdapterTask implements Runnable {

	final GlobalPostView owner;

	NotifyAdapterTask(GlobalPostView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		// Refreshes the list once the merge in onAttachedToWindow is done.
		owner.adapter.notifyDataSetChanged();
	}

}
