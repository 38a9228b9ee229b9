/*
 * Dismisses the download popup; an ApkDownloadThread already started keeps running.
 */
package com.solnerel.coupon.recommend;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
	final recommend owner;

	PopupCloseListener(recommend owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.popupWindow.dismiss();
	}
}
