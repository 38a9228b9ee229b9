/*
 * Receives a downloaded drawable, null on failure, with its URL and row position.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;

public interface ImageLoadListener {
	void onImageLoaded(Drawable imageDrawable, String imageUrl, int position);
}
