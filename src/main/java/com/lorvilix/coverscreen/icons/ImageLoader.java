/*
 * Holds two concurrent maps keyed by url, pendingRequests and bitmapCache, which ImageLoadHandler
 * reads and updates. getInstance lazily creates one shared instance.
 */
package com.lorvilix.coverscreen.icons;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Holds pending image requests and cached bitmaps; used as a singleton
 */
public final class ImageLoader {
	/**
	 * Both maps are raw ConcurrentHashMap; the handler stores Queue values here and
	 * WeakReference<Bitmap> values in bitmapCache.
	 */
	ConcurrentHashMap pendingRequests;
	ConcurrentHashMap bitmapCache;
	private static ImageLoader instance = null;

	public ImageLoader() {
		new ImageLoadHandler(this);
		this.pendingRequests = new ConcurrentHashMap();
		Executors.newSingleThreadExecutor();
		this.bitmapCache = new ConcurrentHashMap();
	}

	public static ImageLoader getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}
}
