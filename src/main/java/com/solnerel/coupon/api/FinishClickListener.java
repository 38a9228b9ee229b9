/*
 * Closes ActivityCouponDis on click and plays the platform slide-in-left, slide-out-right
 * transition for the exit.
 */
package com.solnerel.coupon.api;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final ActivityCouponDis activity;

	public void onClick(View view)
	{
		activity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
	FinishClickListener(ActivityCouponDis activity) {
    	this.activity = activity;
	}

}
