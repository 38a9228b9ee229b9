package com.lorvilix.coverscreen;

import android.app.Activity;

/**
 * Entry point of the cover-screen ad: reads the ad feed and shows its items.
 */
public final class CoverAdComponent {
	/**
	 * The feed: one item a line, tab-separated: type, title, appName, subtitle, imageUrl, iconUrl.
	 */
	static String feedUrl = "http://ad.example/cover/feed.txt";

	/**
	 * Reads the feed on a background thread, then starts SA from the activity when the feed has
	 * items. An empty or unreachable feed shows nothing.
	 */
	public static void showAd(Activity activity) {
		// Returns at once. Call this from a thread with a Looper, normally the main one, because
		// FeedHandler is created here and binds to it.
		new FeedLoadThread(new FeedHandler(activity)).start();
	}
}
