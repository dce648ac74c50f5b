/*
 * Refreshes the owning view's list adapter when run; the view queues it after merging a pending
 * reply.
 */
package com.netease.eplay;

class GlobalPostNotifyAdapterTask implements Runnable {

	final GlobalPostView owner;

	GlobalPostNotifyAdapterTask(GlobalPostView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.notifyDataSetChanged();
	}

}
