/*
 * Downloads images over HTTP on one new thread per request, with no cache or deduplication.
 * Results return through ImageResultHandler to the supplied listener.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class ListImageLoader { 
	/**
	 * Any failure, such as a malformed URL or undecodable data, is logged and returns null.
	 */
	protected Drawable downloadDrawable(String imageUrl) {
		Drawable drawable=null;
		try {
			URL url = new URL(imageUrl);		
			InputStream is = url.openStream();
			drawable = Drawable.createFromStream(is, "src");
			is.close();
	   } catch (Exception e) {
			Log.e("ListImageLoader", "((((((((((((((((((((" + e.toString());
			}			
		return drawable;
		
	}
	// Downloads on a worker thread; the result is delivered through the handler
	public Drawable loadImage(String imageUrl, int rowPosition,ImageLoadListener imageCallback) {
		Handler handler = new ImageResultHandler( this,imageCallback, imageUrl, rowPosition);
		ListImageDownloadThread imageDownloadThread=new ListImageDownloadThread(this,imageUrl,handler);
		imageDownloadThread.start();
		// The image arrives only through the callback; the return value carries nothing.
		return null;
	}
	

}
