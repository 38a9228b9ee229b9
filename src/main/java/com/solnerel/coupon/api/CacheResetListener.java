package com.solnerel.coupon.api;

import android.content.DialogInterface;

class CacheResetListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;
	
	CacheResetListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		CouponApplication mApplication = CouponApplication.getInstance();
		mApplication.exitApp();
	}
}
