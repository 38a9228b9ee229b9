/*
 * Click handler that scales the image uniformly until its height fills the view height, centres it
 * through the activity's shared matrix, and shows a toast.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.ImageView;

class FitHeightListener implements View.OnClickListener {
	final ActivityCouponDis activity;	
	private final ImageView image;	
	FitHeightListener(ActivityCouponDis activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}
	@Override
	public void onClick(View v) {
		// The float cast avoids integer division. For example, a view height of 800 and an image
		// height of 400 give a scale of 2, and the leftover width is split evenly as wDelta.
		float scale = (float) activity.viewHeight / activity.imageHeight;
		activity.matrix.reset();
		activity.matrix.postScale(scale, scale);		
		float wDelta = (activity.viewWidth - activity.imageWidth * scale) / 2;
		float hDelta = (activity.viewHeight - activity.imageHeight * scale) / 2;
		activity.matrix.postTranslate(wDelta, hDelta);
		image.setImageMatrix(activity.matrix);
		activity.showToast("竖屏适应");
	}

}
