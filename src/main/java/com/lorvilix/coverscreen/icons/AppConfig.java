package com.lorvilix.coverscreen.icons;

import android.content.Context;
import android.os.Environment;

/**
 * Where the library keeps its files.
 */
public final class AppConfig {

	/**
	 * The file kept for an image URL: &lt;external storage&gt;/coverscreen/&lt;dirKey&gt;/ and the
	 * URL's hash, so the same URL always maps to the same file.
	 */
	public static String getImagePath(Context context, String dirKey, String url) {
		// URLs with equal hashCode share one file. The name is the hash in hex: 255 gives ff and
		// -1 gives ffffffff. The context is not used.
		return Environment.getExternalStorageDirectory().getPath()
				+ "/coverscreen/" + dirKey + "/"
				+ Integer.toHexString(url.hashCode());
	}
}
