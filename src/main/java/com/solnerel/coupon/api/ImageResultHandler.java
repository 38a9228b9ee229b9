/*
 * Holds one download's URL and row position. When the worker posts the drawable, handleMessage
 * passes it to the listener on the thread whose Looper the handler was created with.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageResultHandler extends Handler{
	final ListImageLoader loader;
	private final ImageLoadListener listener;  
                 private final String url;
	private final int position;
	ImageResultHandler(ListImageLoader loader,ImageLoadListener listener, String url, int position) {
		this.loader=loader;
		this.listener=listener;
		this.url=url;
		this.position=position;
	}
	public void handleMessage(Message message) {
                       listener.onImageLoaded((Drawable)message.obj, url, position);
    }
}
