/*
 * Toggles a coupon's favorite state on click. The favorites store is opened, a lookup by the
 * activity's imageName decides the branch, a row built from the CouponInfo at index is inserted or
 * the row is deleted, the button's background and label are switched to match, and the store is
 * closed again.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.Button;

class FavoriteClickListener implements View.OnClickListener
{
	final ActivityCouponDis activity;
	
	public void onClick(View view)
	{
		// 收藏优惠券-----------------------------------------------------------------------------
		activity.favoriteDb.open();
		// A count of zero takes the insert branch; one or more matching rows take the delete
		// branch.
		if (activity.favoriteDb.queryByData(activity.imageName).getCount() == 0) {
			CouponInfo coupon = (CouponInfo) SoftwareInfo.entries.get(index);
			activity.favoriteDb.insert(coupon.getShopName(),
					activity.imageName, coupon.getStartDate(),
					coupon.getEndDate(),
					coupon.getCouponName());
			favoriteButton.setBackgroundResource(R.drawable.btn_red_normal);
			favoriteButton.setText("已收藏");
		} else {
			activity.favoriteDb.deleteByData(activity.imageName); 
			favoriteButton.setBackgroundResource(R.drawable.btn_white_normal);
			favoriteButton.setText("收藏");
		}
		activity.favoriteDb.close();
	}

	FavoriteClickListener(ActivityCouponDis activity, int index,Button b) {
    	this.activity = activity;
    	this.index=index;
    	this.favoriteButton = b;
	}
	private final int index;
	private final Button favoriteButton;
}
