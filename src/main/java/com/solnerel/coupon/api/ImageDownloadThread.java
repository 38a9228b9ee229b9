package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * Downloads one image through the loader on its own thread. It then posts the result, possibly
 * null, to the reply handler as a message with what 0, so delivery happens on the handler's
 * thread.
 */
class ImageDownloadThread extends Thread
{
	final AsyncImageLoader loader;
	private final String imageUrl;
	private final Handler replyHandler;

	ImageDownloadThread(AsyncImageLoader loader, String imageUrl, Handler replyHandler) {
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.replyHandler = replyHandler;
	}

	@Override
	public void run()
	{
		Drawable drawable = loader.downloadDrawable(imageUrl);
		replyHandler.sendMessage(replyHandler.obtainMessage(0, drawable));
	}
}
