package com.lorvilix.coverscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

/**
 * Shows the cover-screen gallery of the items that CoverAdComponent read, full screen.
 */
public final class SA extends Activity {
	/**
	 * The CoverItems to show, set before the activity is started.
	 */
	static List items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after that throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// items must already be set by FeedHandler, because this static field is the only source.
		setContentView(new CoverScreenPage(this, items));
	}
}
