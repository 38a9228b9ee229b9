/*
 * Delivers a downloaded image to its callback on the thread that created the handler. It adds the
 * URL and list position captured when the load was requested.
 */
package com.solnerel.coupon.recommend;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler {
	final ListImageLoader owner;
	private final ImageCallback callback;
	private final String url;
	private final int position;

	ImageHandler(ListImageLoader owner, ImageCallback callback, String url, int position) {
		super();
		this.owner = owner;
		this.callback = callback;
		this.url = url;
		this.position = position;
	}

	@Override
    public void handleMessage(Message message) {
        this.callback.onImageLoaded((Drawable)message.obj, this.url,this.position);
    }
}
