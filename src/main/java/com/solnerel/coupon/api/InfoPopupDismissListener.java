/*
 * Click handler bound to one popup window; each click dismisses that window.
 */
package com.solnerel.coupon.api;

import android.view.View;
import android.widget.PopupWindow;

class InfoPopupDismissListener implements View.OnClickListener {
	private final PopupWindow popup;

	InfoPopupDismissListener(PopupWindow popup) {
		this.popup=popup;
	}
	@Override
	public void onClick(View v) {
		popup.dismiss();
		
	}
}
