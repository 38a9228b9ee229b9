/*
 * Runnable that ActivityAbout posts to its root view; when run it shows SoftwareInfo's popup
 * anchored on that view.
 */
package com.solnerel.coupon.api;

import android.view.View;

class AboutShowTask implements Runnable {
	final ActivityAbout activity;
	private final View anchor;

	AboutShowTask(ActivityAbout activity, View anchor) {
		this.activity = activity;
		this.anchor = anchor;
	}

	@Override
	public void run() {
		SoftwareInfo.showSoftwareInfo(activity, anchor);
	}
}
