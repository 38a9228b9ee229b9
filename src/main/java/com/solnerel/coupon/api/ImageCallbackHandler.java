/*
 * Holds the details of one image request. When the download thread's message arrives, it passes
 * message.obj as the Drawable, or null, together with the stored URL, id and item index, to the
 * ImageLoadCallback.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageCallbackHandler extends Handler
{
	final AsyncImageLoader loader;
	private final ImageLoadCallback imageCallback;
	private final String imageUrl;
	private final String imageId;
	private final int currentItem;
	
	ImageCallbackHandler(AsyncImageLoader loader, ImageLoadCallback imageCallback, String imageUrl, String imageId, int currentItem) {
		this.loader = loader;
		this.imageCallback = imageCallback;
		this.imageUrl = imageUrl;
		this.imageId = imageId;
		this.currentItem = currentItem;
	}

	@Override
	public void handleMessage(Message message)
	{
		imageCallback.onImageLoaded((Drawable) message.obj, imageUrl,
				imageId, currentItem); //系统返回线程,回调
	}
}
