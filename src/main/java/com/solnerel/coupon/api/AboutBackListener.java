/*
 * Back button of the about screen: closes ActivityAbout with the platform's slide animations.
 */
package com.solnerel.coupon.api;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final ActivityAbout activity;

	AboutBackListener(ActivityAbout activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called right after finish so the slide applies to this exit.
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
}
