/*
 * Runs on the handler's thread and receives finished image loads as an Object[] of {url, bitmap}.
 * Each result updates the shared ImageLoader maps: a decoded bitmap goes into bitmapCache, and the
 * pending-request queue for the url is removed.
 */
package com.lorvilix.coverscreen.icons;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Queue;

final class ImageLoadHandler extends Handler {
    private ImageLoader loader;

    ImageLoadHandler(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A message with null obj is ignored. Otherwise obj must be an Object[] with the String
        // url at index 0 and the Bitmap at index 1, or the casts throw.
        if (msg.obj != null) {
            Object[] result = (Object[]) msg.obj;
            String url = (String) result[0];
            Bitmap bitmap = (Bitmap) result[1];

            if (bitmap != null) {
                // add to cache
                loader.bitmapCache.put(url, new WeakReference(bitmap));
            }
            // remove and walk the pending requests of this url, if any
            Queue pendingRequest = (Queue) loader.pendingRequests
                    .remove(url);
            if (pendingRequest != null) {
                Iterator iter = pendingRequest.iterator();
                while (iter.hasNext()) {
                    iter.next();
                }
            }
        }
    }
}
