/*
 * Downloads an image into a Drawable without blocking the caller. loadDrawable builds an
 * ImageCallbackHandler, then starts an ImageDownloadThread that calls downloadDrawable. The
 * handler then passes the result, which is null on failure, to the caller's ImageLoadCallback.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class AsyncImageLoader
{
	/**
	 * 从网络下载图片，失败时返回 null
	 */
	protected Drawable downloadDrawable(String imageUrl)
	{
		Drawable d = null;
		try
		{
			InputStream is = new URL(imageUrl).openStream();
			d = Drawable.createFromStream(is, "src");
			is.close();

		} catch (Exception e)
		{
			Log.e("AsyncImageLoader", "((((((((((((((((((((" + e.toString());
		}
		return d;
	}
	
	/**
	 * 在后台线程下载图片，完成后通过回调返回；本方法始终返回 null
	 */
	public Drawable loadDrawable(String imageUrl,
			String imageId, int currentItem, ImageLoadCallback imageCallback) {
		// The handler uses the calling thread's Looper, so the callback runs on that thread and
		// the calling thread needs a Looper.
		final Handler handler = new ImageCallbackHandler(this,
				imageCallback, imageUrl, imageId, currentItem);

		ImageDownloadThread downloadThread = new ImageDownloadThread(
				this, imageUrl, handler);
		downloadThread.start();

		return null;
	}
}
