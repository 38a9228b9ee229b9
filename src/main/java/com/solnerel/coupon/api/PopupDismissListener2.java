package com.solnerel.coupon.api;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the given popup on click.
 */
class PopupDismissListener2 implements View.OnClickListener {
	private final PopupWindow popup;

	PopupDismissListener2(PopupWindow popup) {
		this.popup=popup;
	}
	@Override
	public void onClick(View v) {
		popup.dismiss();
		
	}
}
