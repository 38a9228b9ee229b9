/*
 * Advances the pager one page on click, or shows a last-page toast when currentPage is already at
 * pageCount - 1 or beyond.
 */
package com.solnerel.coupon.api;

import android.view.View;

class NextPageClickListener implements View.OnClickListener
{
	final ActivityCouponDis activity;
	
	public void onClick(View view)
	{
		if(activity.currentPage >= (activity.pageCount - 1))
		{
			activity.showToast("已经是最后一页了！");
			return;
		} else
		{
			activity.currentPage++;
			activity.viewPager.setCurrentItem(activity.currentPage);
			return;
		}
	}
	NextPageClickListener(ActivityCouponDis activity) {
    	this.activity = activity;
	}
}
