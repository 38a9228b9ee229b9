/*
 * Touch handler that swaps a button image to its pressed drawable on press and back to the normal
 * drawable on release.
 */
package com.solnerel.coupon.api;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PressImageListener implements View.OnTouchListener {
	private final ImageView image;

	PressImageListener(ImageView image) {
		this.image = image;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			image.setImageResource(R.drawable.cancel_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			image.setImageResource(R.drawable.cancel);
		}
		// Returning false leaves the event unconsumed, so the view's click listener still fires.
		return false;
	}

}
