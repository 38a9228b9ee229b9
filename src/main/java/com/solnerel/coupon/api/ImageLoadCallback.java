package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;

/**
 * Called once per loadDrawable call, on the thread that made that call.
 */
public interface ImageLoadCallback
{
	/**
	 * 图片加载完成后的回调
	 * 
	 * @param drawable    下载的图片，失败时为 null
	 * @param imageUrl
	 * @param id
	 * @param currentItem 多异步线程需要的变量
	 */
	public void onImageLoaded(Drawable drawable, String imageUrl, String id, int currentItem);
	
}
