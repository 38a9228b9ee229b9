/*
 * Applies a loaded icon to its row only if the row's holder still shows the requested position. It
 * caches every non-null Drawable by position either way, and null results are dropped.
 */
package com.solnerel.coupon.recommend;

import android.graphics.drawable.Drawable;

class RecommendImageCallback implements ImageCallback {
	final RecommendAdapter adapter;
	private final ViewHolder holder;

	RecommendImageCallback(RecommendAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
    public void onImageLoaded(Drawable imageDrawable, String imageUrl,int position) {
        if(imageDrawable!=null){
        	//根据位置来显示图片
        	if(this.holder.position==position){
        		this.holder.iconView.setImageDrawable(imageDrawable);	
        	}
        	//放入图片缓存
        	this.adapter.imageCache.put(position, imageDrawable);
        }        
    }	
}
