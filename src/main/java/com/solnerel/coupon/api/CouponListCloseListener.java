/*
 * Closes the coupon list: empties and drops the shared SoftwareInfo.entries cache, finishes the
 * activity and plays a slide-out transition.
 */
package com.solnerel.coupon.api;

import android.view.View;

class CouponListCloseListener implements View.OnClickListener {
	final ActivityCouponList activity;

	CouponListCloseListener(ActivityCouponList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoftwareInfo.entries.clear(); // 清空缓存
		SoftwareInfo.entries = null; // 清空缓存
		activity.finish();
		// Called right after finish() so this pair replaces the default exit animation.
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
}
