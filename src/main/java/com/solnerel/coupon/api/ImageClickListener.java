package com.solnerel.coupon.api;

import android.view.View;

class ImageClickListener implements View.OnClickListener
{
	final ActivityCouponDis activity;

	public void onClick(View view)
	{
		// bitmaps[index] is read at click time, not when the listener is built.
		activity.handleImageClick(activity.bitmaps[index]);
	}
	
	ImageClickListener(ActivityCouponDis activity, int index) {
    	this.activity = activity;
    	this.index=index;
	}
	private final int index;
}
