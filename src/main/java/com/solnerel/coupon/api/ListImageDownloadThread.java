/*
 * Runs one download off the calling thread and posts the result, null on failure, to the handler
 * as the message obj with what set to 0.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.os.Handler;

class ListImageDownloadThread extends Thread {
	final ListImageLoader loader;
	private final String url;
	private final Handler handler;
	ListImageDownloadThread(ListImageLoader loader,String url, Handler handler) {
		this.loader=loader;
		this.url=url;
		this.handler=handler;
	}

       public void run() {
                       Drawable drawable = loader.downloadDrawable(url);
			handler.sendMessage(handler.obtainMessage(0, drawable));

			
			
    }
}
