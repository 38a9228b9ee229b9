/*
 * Click handler that closes the activity's current popup and then clears the reference, so a
 * repeated click does nothing.
 */
package com.solnerel.coupon.api;

import android.view.View;

class DismissListener implements View.OnClickListener {	
	final ActivityCouponDis activity;
	DismissListener(ActivityCouponDis activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.popup!= null) {
			activity.popup.dismiss();
			activity.popup= null;
		}		
	}
}
