/*
 * Shows a downloaded coupon thumbnail on its row if the holder still has the requested position.
 * Then, when external storage is mounted, it writes the image as a JPEG into the adapter's
 * smallImageDir, named by the last URL segment.
 */
package com.solnerel.coupon.api;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

 class SmallImageCallback implements ImageLoadListener {
	final CouponListAdapter adapter;
	private final ViewHolder holder;
	SmallImageCallback(CouponListAdapter adapter,ViewHolder holder) {
		this.adapter=adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Drawable d, String imageUrl, int loadedPosition) {
		if (holder.position == loadedPosition &&d!=null) {
			holder.imageView.setImageDrawable(d);
		}
		if (d == null) {
			return;
		}
		// For a URL ending in "/ABC123" the name is "ABC123", the same coupon code that
		// CouponListAdapter uses for its file lookup.
		String name = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
		Bitmap bm = ((BitmapDrawable) d).getBitmap(); 	
		// Cache the downloaded thumbnail on external storage
		try {
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){	
				File destDir=new File(adapter.smallImageDir);
				if (!destDir.exists()) {  
					destDir.mkdirs();
				}
				File imageFile=new File(adapter.smallImageDir+"/"+name);
				// An existing file is kept, so each code is written once; write errors are only
				// printed.
				if (!imageFile.exists()){
				String filePath=adapter.smallImageDir+"/"+name;	
				FileOutputStream fos = new FileOutputStream(filePath); 
				  bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush(); 
					  fos.close(); 	
				}	  
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		
	}
}
