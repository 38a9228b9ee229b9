/*
 * Click handler that scales the image uniformly until its width matches the view width, centres
 * the result through the activity's shared matrix, and shows a toast.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.ImageView;

class FitWidthListener implements View.OnClickListener {
	final ActivityCouponDis activity;
	private final ImageView image;

	FitWidthListener(ActivityCouponDis activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		// The float cast avoids integer division: a view width of 480 and an image width of 640
		// give 0.75, not 0. hDelta goes negative when the scaled image is taller than the view, so
		// it overflows the top and bottom equally.
		float scale = (float) activity.viewWidth / activity.imageWidth;
		activity.matrix.reset();
		activity.matrix.postScale(scale, scale);
		float wDelta = (activity.viewWidth - activity.imageWidth * scale) / 2;// 视图与缩放后图片的宽度差,除以2即为单边留白
		float hDelta = (activity.viewHeight - activity.imageHeight * scale) / 2;// 视图与缩放后图片的高度差,除以2即为上下留白
		activity.matrix.postTranslate(wDelta, hDelta);// 缩放后，在原来基础上居中
		image.setImageMatrix(activity.matrix);
		activity.showToast("横屏适应");
	}

}
