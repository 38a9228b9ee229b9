/*
 * Finishes a shop image download for a PicListAdapter cell. A non-null image is saved as a private
 * PNG named by the image id and added to the adapter's memory cache. It is shown only if the
 * holder still displays the requested position.
 */
package com.solnerel.coupon.api;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class PicImageCallback implements ImageLoadCallback {
	final PicListAdapter adapter;
	private final PicViewHolder holder;
	private final ShopInfo item;
	PicImageCallback(PicListAdapter adapter,PicViewHolder holder,ShopInfo item) {
		this.adapter=adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl,String imageId, int loadedPosition) {
		if(imageDrawable!=null){
		Bitmap bm = ((BitmapDrawable) imageDrawable).getBitmap(); 
		if(holder.position==loadedPosition)
		 holder.imageView.setImageBitmap(bm);
		adapter.saveBitmap(bm,imageId+".png");
		adapter.bitmapCache.put(imageId, bm); 	
		} 		
		// The print icon is reapplied for a matching row even when the download returned null.
		if(holder.position==loadedPosition && "2".equals(item.getPhone())){
     						holder.printIcon.setImageResource(R.drawable.print);
     					} 					
		}
}
