package com.lorvilix.coverscreen.icons;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bitmaps already read from their files, by path; used as a singleton
 */
public final class ImageCache {
	private ConcurrentHashMap bitmaps = new ConcurrentHashMap();
	private static ImageCache instance;

	public static ImageCache getInstance() {
		// Created on first use, then the same instance is returned.
		if (instance == null)
			instance = new ImageCache();
		return instance;
	}

	/**
	 * Reads the file on the first call for a path; returns null when there is no such image.
	 */
	public final Bitmap getBitmap(Context context, String path) {
		Bitmap bitmap = (Bitmap) bitmaps.get(path);
		if (bitmap == null) {
			bitmap = BitmapFiles.loadBitmap(path);
			// Failed reads are not cached, so a missing file is tried again on the next call and
			// can be found once a download stores it.
			if (bitmap != null)
				bitmaps.put(path, bitmap);
		}
		return bitmap;
	}
}
