package com.lorvilix.coverscreen;

import android.view.View;

/**
 * The close button: ends the activity that shows the gallery.
 */
final class CloseClickListener implements View.OnClickListener {
	final CoverGallery gallery;

	CloseClickListener(CoverGallery gallery) {
		this.gallery = gallery;
	}

	/**
	 * Finishing the activity closes the whole gallery; the clicked view is not used.
	 */
	public final void onClick(View v) {
		gallery.activity.finish();
	}
}
