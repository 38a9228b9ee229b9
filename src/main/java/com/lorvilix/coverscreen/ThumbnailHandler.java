package com.lorvilix.coverscreen;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Puts the bitmap that ThumbnailLoadThread sends into its view, on the main thread.
 */
final class ThumbnailHandler extends Handler {
	final ImageView view;

	ThumbnailHandler(ImageView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A null bitmap means nothing could be loaded, and the view keeps whatever image it had.
		if (msg.obj != null)
			view.setImageBitmap((Bitmap) msg.obj);
	}
}
