/*
 * Receives an image loaded off the UI thread, with its URL and list position.
 */
package com.solnerel.coupon.recommend;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
    public void onImageLoaded(Drawable imageDrawable, String imageUrl,int position);
}
