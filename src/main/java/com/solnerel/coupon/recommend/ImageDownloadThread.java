/*
 * Downloads one image through the owner's downloadDrawable on its own thread. It posts the
 * Drawable, or null on failure, as the message obj to the given handler.
 */
package com.solnerel.coupon.recommend;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageDownloadThread extends Thread {
	final ListImageLoader owner;
	private final String url;
	private final Handler handler;

	ImageDownloadThread(ListImageLoader owner, String url, Handler handler) {
		super();
		this.owner = owner;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		Drawable uriDrawable = owner.downloadDrawable(this.url);
		Message message = this.handler.obtainMessage(0, uriDrawable);
		this.handler.sendMessage(message);
	}
}
