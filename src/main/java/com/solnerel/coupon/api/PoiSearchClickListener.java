/*
 * Opens PoiSearchMap on click, passing the name given at construction under the bundle key "name",
 * with the popup enter and exit animations.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PoiSearchClickListener implements View.OnClickListener
{
	final ActivityCouponList activity;
	
	public void onClick(View view)
	{
			Intent intent = new Intent();
			intent.setClass(activity, PoiSearchMap.class);
			Bundle bundle =new Bundle();
			bundle.putString("name",poiName);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
	}
	PoiSearchClickListener(ActivityCouponList activity,String name) {
    	this.activity = activity;
    	poiName=name;
	}
	private final String poiName;
}
