/*
 * Acts on a choice in the item dialog for one list position: index 0 shows the coupon, 1 shares
 * it, and any other index does nothing. Both actions read the activity's current couponList.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class ItemActionDialogListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;
	private final int position;
	
	ItemActionDialogListener(ActivityMain main,int position) {
		this.activity = main;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which){
		case 0://查看优惠券内容
			activity.showCoupon(position, activity.couponList);
            break;
		case 1://分享此优惠券信息
			activity.shareCoupon(position, activity.couponList); //分享优惠券信息
            break;
		default:
			break;
		}
	}
}
