/*
 * Opens the favourites list from the main screen, applying the popup animations immediately after
 * starting it.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.view.View;

class OpenFavListClickListener implements View.OnClickListener {
	final ActivityMain activity;
	
	OpenFavListClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onClick(View v) {
		// 打开收藏夹
		Intent intent = new Intent();  
		intent.setClass(activity, ActivityFavList.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
	}
}
