package com.solnerel.coupon.api;

import android.view.View;

class FullScreenButtonListener implements View.OnClickListener
{
	final ActivityCouponDis activity;
	
	public void onClick(View view)
	{
        // Same checks as the image click: no toast when the image is loaded but bitmaps[index] is
        // null.
        if (!activity.loadSucceeded){//没有下载成功，无法放大
    		activity.showToast("没有下载图片成功，无法全屏！");    			
        }else if (activity.bitmaps[index] != null) {
			// 全屏预览载入图片
        	activity.showFullScreen(activity, activity.findViewById(R.id.kuangjia),  activity.bitmaps[index]);
		}  
	}

	FullScreenButtonListener(ActivityCouponDis activity, int index) {
    	this.activity = activity;
    	this.index=index;
	}
	private final int index;
}
