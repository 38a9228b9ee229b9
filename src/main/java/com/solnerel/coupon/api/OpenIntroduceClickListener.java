/*
 * Opens the introduction screen from settings with an int extra pagein of 21, using the popup
 * transition animations.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenIntroduceClickListener implements View.OnClickListener {
	final ActivitySetting activity;
	
	OpenIntroduceClickListener(ActivitySetting main) {
		this.activity = main;
	}
	
	@Override
	public void onClick(View v) {
		//功能介绍
		Intent intentbd = new Intent();  
		intentbd.setClass(activity, ActivityIntroduce.class);
		Bundle bundle = new Bundle();//建立传送数据类
		bundle.putInt("pagein", 21);//标注调用页面
		 
		// putExtras copies the bundle's current entries into the intent, so the bundle must be
		// filled before this call.
		intentbd.putExtras(bundle);//传送数据
		activity.startActivity(intentbd);
		activity.overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);

	}

}
