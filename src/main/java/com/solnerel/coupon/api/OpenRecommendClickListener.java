/*
 * Opens the recommend screen from settings, with the popup animations set right after
 * startActivity.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.view.View;

import com.solnerel.coupon.recommend.recommend;

class OpenRecommendClickListener implements View.OnClickListener {
	final ActivitySetting activity;
	
	OpenRecommendClickListener(ActivitySetting main) {
		this.activity = main;
	}
	
	@Override
	public void onClick(View v) {
		//精品推荐
		Intent intentbd = new Intent();  
		intentbd.setClass(activity, recommend.class);
		activity.startActivity(intentbd);
		activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
	}

}
