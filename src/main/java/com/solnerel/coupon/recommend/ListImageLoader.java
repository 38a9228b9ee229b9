/*
 * Loads list images asynchronously. loadImage pairs an ImageHandler with an ImageDownloadThread,
 * the thread calls downloadDrawable, and the handler passes the result to the callback.
 */
package com.solnerel.coupon.recommend;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class ListImageLoader {

    protected Drawable downloadDrawable(String url) {
        Drawable d=null;
        // Any exception while opening, decoding or closing is logged, and the method returns null.
        try {
        	 URL m=new URL(url);
        	 InputStream i = m.openStream();
        	 d = Drawable.createFromStream(i, "src");
        	 i.close();
        }catch (Exception e) {
                Log.e("ListImageLoader","((((((((((((((((((((" + e.toString());
        }
        return d;
    }


    // 在后台线程下载图片，结果通过callback返回
    public Drawable loadImage(String url,int position,ImageCallback callback) {
        Handler handler = new ImageHandler(this,callback, url, position);
        ImageDownloadThread idt = new ImageDownloadThread(this,url, handler);
        idt.start();
        // Always null; the image arrives only through the callback.
        return null;
    }
}
