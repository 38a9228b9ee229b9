package com.lorvilix.coverscreen.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Icons come from the images packed beside this class; sizes in dp become pixels of the
 * context's display.
 */
public final class IconLoader {

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
		// + 0.5, which is 5 px.
		return (int) (dp * density + 0.5F);
	}

	/**
	 * Returns null when no icon has that name.
	 */
	public static Drawable loadIcon(String key) {
		Drawable d = null;
		// A name without a leading slash resolves against this class's package.
		InputStream is = IconLoader.class.getResourceAsStream(key);
		if (is != null) {
			d = Drawable.createFromStream(is, key);
			try {
				// A failed close is ignored because the drawable is already made.
				is.close();
			} catch (Exception e) {
			}
		}
		return d;
	}
}
