package com.solnerel.coupon.api;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the coupon for a tapped row; the position indexes couponList, which the type filter
 * rebuilds in place.
 */
class MainItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityMain activity;
	
	MainItemClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.showCoupon(position, activity.couponList); //显示优惠券内容
	}
}
