package com.solnerel.coupon.api;

import android.view.View;

/**
 * Opens the main activity's search when the attached view is clicked.
 */
class MainActionClickListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	MainActionClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onClick(View v) {
		activity.openSearch(); //搜索按钮
	}
}
