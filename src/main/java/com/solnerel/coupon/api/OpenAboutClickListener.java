/*
 * Starts the about screen from settings. Calling overridePendingTransition right after
 * startActivity replaces the default transition with the popup animations.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.view.View;

class OpenAboutClickListener implements View.OnClickListener {
	final ActivitySetting activity;
	
	OpenAboutClickListener(ActivitySetting main) {
		this.activity = main;
	}
	
	@Override
	public void onClick(View v) {
		//关于程序
		Intent intentbd = new Intent();  
		intentbd.setClass(activity, ActivityAbout.class);
		activity.startActivity(intentbd);
		activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);

	}

}
