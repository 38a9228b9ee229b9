/*
 * Moves the pager back one page on click, or shows a first-page toast when currentPage is zero or
 * below.
 */
package com.solnerel.coupon.api;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener
{
	final ActivityCouponDis activity;

	public void onClick(View view)
	{
		if(activity.currentPage <= 0)
		{
			activity.showToast("现在是第一页！");
			return;
		} else
		{
			activity.currentPage--;
			activity.viewPager.setCurrentItem(activity.currentPage);
			return;
		}
	}
	PreviousPageClickListener(ActivityCouponDis activity) {
    	this.activity = activity;
	}
}
