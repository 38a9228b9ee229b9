/*
 * Click handler that removes any scaling, centres the image at its natural size through the
 * activity's shared matrix, and shows a toast.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.ImageView;

class ResetSizeListener implements View.OnClickListener {	
	final ActivityCouponDis activity;	
	private final ImageView image;
	ResetSizeListener(ActivityCouponDis activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}
	@Override
	public void onClick(View v) {
		activity.matrix.reset();
		// For example, a view 480 wide and an image 600 wide give dx = -60, so the image overflows
		// both sides equally.
		float dx = ((float) activity.viewWidth - activity.imageWidth) / 2;
		float dy = ((float) activity.viewHeight - activity.imageHeight) / 2;
		activity.matrix.postTranslate(dx, dy);// 移动到中央
		image.setImageMatrix(activity.matrix);
		activity.showToast("原始大小");
	}

}
