/*
 * Handles messages on the coupon display activity's Looper. Code 17 shows the failure text, 18
 * stores a downloaded page bitmap and fades it in, and 21 closes the screen. It reads and writes
 * the activity's bitmaps, pageViews, loadSucceeded and isShowing fields directly.
 */
package com.solnerel.coupon.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

class CouponDisHandler extends Handler {
	final ActivityCouponDis activity;
	
	CouponDisHandler(ActivityCouponDis main) {
		this.activity = main;
	}  
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 17: 
			activity.showToast((String)message.obj); //显示载入失败信息
            break;
		case 18:// 下载成功
			int i = 0;
			// A result counts only if it carries a bitmap and arg1 still equals the current page.
			// A reply for a page already left is dropped and marks loading as failed. arg2 indexes
			// both bitmaps and pageViews.
			if (message.obj != null && message.arg1 == activity.currentPage) {
				i = message.arg2;
				activity.bitmaps[i] = (Bitmap) message.obj;
				activity.loadSucceeded = true;// 标记成成功
				
				int width = activity.bitmaps[i].getWidth();
				int height = activity.bitmaps[i].getHeight();
				int displayWidth = activity.displayWidth;
				// Keeps the aspect ratio at display width. For example, a 400x300 bitmap on a
				// 1080-wide display gives 1080/400*300 = 810.
				int displayHeight = (int)((float)displayWidth/width*height);
					
				// 图片动画效果
				AnimationSet set = new AnimationSet(true);
					
				AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
					
				set.setDuration(1000);
					
				set.addAnimation(animation);
					
				ImageView img = (ImageView) activity.pageViews[i].findViewById(R.id.ImageView10001); // 加载动画
				img.startAnimation(set); // 完成动画效果
				img.setImageBitmap(activity.getRoundedBitmap(activity.bitmaps[i],displayHeight,displayWidth)); // 处理成圆角形式
			
			} else {
				activity.loadSucceeded = false;
			}
			break;
		case 21: // 关闭图片页面
			activity.isShowing = false;
			activity.finish();
			// arg2 must be a valid index here; the bitmap is recycled only after finish has been
			// requested.
			if (activity.bitmaps[message.arg2] != null) {
				activity.bitmaps[message.arg2].recycle(); // 回收图片所占的内存
			}
			System.gc();
			activity.overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		}
	}
}
