/*
 * Closes the favourites list: drops the SoftwareInfo.entries reference without clearing it,
 * finishes the activity and slides it out.
 */
package com.solnerel.coupon.api;

import android.view.View;

class FavListCloseListener implements View.OnClickListener {
	final ActivityFavList activity;

	FavListCloseListener(ActivityFavList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SoftwareInfo.entries = null; // 清空缓存
		activity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
}
