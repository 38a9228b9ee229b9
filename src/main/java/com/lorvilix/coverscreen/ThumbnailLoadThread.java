/*
 * Runs on a background thread to turn an image URL into a Bitmap. It maps the URL to a file path,
 * asks ImageCache for that file, and only when that yields nothing downloads the image, decodes it
 * and writes it to the same path for the next request. The result goes to the handler as message 0
 * whether or not the download worked; ThumbnailHandler ignores a null.
 */
package com.lorvilix.coverscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.lorvilix.coverscreen.icons.AppConfig;
import com.lorvilix.coverscreen.icons.BitmapFiles;
import com.lorvilix.coverscreen.icons.ConfigKeys;
import com.lorvilix.coverscreen.icons.ImageCache;
import com.lorvilix.coverscreen.icons.Logger;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets an image from its stored file, or downloads and stores it, and sends it to the handler.
 */
final class ThumbnailLoadThread extends Thread {
	final CoverGallery gallery;
	private final String url;
	private final Handler handler;

	ThumbnailLoadThread(CoverGallery gallery, String url, Handler handler) {
		this.gallery = gallery;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// The same URL always gives the same path, so an image stored by one thread is found by
		// later ones.
		String path = AppConfig.getImagePath(gallery.getContext(),
				ConfigKeys.IMAGE_DIR, url);
		Bitmap bitmap = ImageCache.getInstance().getBitmap(
				gallery.getContext(), path);
		if (bitmap == null) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				InputStream is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
				File file = new File(path);
				// The directory is passed with a trailing slash and the file name separately.
				BitmapFiles.saveBitmap(file.getParent() + "/", file.getName(),
						bitmap, 0);
			} catch (Exception e) {
				Logger.logError(e);
			} finally {
				if (conn != null)
					conn.disconnect();
			}
		}
		handler.sendMessage(handler.obtainMessage(0, bitmap));
	}
}
