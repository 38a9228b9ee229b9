package com.solnerel.coupon.api;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped grid item's coupon; the position is used as an index into the activity's
 * current couponList.
 */
class MainGridItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityMain activity;
	
	MainGridItemClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.showCoupon(position, activity.couponList);
	}
}
