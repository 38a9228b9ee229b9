/*
 * Exit confirmation button: calls exitApp on the application singleton rather than finishing just
 * the main activity.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;
	
	MainExitListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CouponApplication.getInstance().exitApp();
	}
}
