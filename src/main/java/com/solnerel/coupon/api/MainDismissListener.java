/*
 * Sets classLoadCancelled when the loading dialog closes, so a category load that finishes later
 * publishes nothing.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnDismissListener {
	final ActivityMain activity;
	
	MainDismissListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.classLoadCancelled = true;// 调用此值，修改成已经取消loading
	}
}
