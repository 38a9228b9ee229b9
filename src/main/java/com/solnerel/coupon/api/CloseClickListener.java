package com.solnerel.coupon.api;

import android.view.View;

/**
 * Finishes the settings activity on click, without asking for confirmation.
 */
class CloseClickListener implements View.OnClickListener {
	final ActivitySetting activity;
	
	CloseClickListener(ActivitySetting main) {
		this.activity = main;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
