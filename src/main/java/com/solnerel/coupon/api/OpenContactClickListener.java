/*
 * Opens the contact screen from settings. The popup enter and exit animations take effect because
 * they are set right after startActivity.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.view.View;

class OpenContactClickListener implements View.OnClickListener {
	final ActivitySetting activity;
	
	OpenContactClickListener(ActivitySetting main) {
		this.activity = main;
	}
	
	@Override
	public void onClick(View v) {
		//打开意见反馈
		Intent intentbd = new Intent();  
		intentbd.setClass(activity, ActivityContact.class);
		activity.startActivity(intentbd);
		activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
	}

}
