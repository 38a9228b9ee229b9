package com.solnerel.coupon.api;

import android.view.View;

/**
 * On click, calls shareCoupon with position -1 and a null list.
 */
class MainLoadAllClickListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	MainLoadAllClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onClick(View v) {
		activity.shareCoupon(-1, null);
	}
}
