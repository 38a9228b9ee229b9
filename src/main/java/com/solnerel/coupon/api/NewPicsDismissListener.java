/*
 * Sets newPicsCancelled when the dialog closes, so NewPicsLoader then neither replaces the shared
 * list nor sends its success message.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

class NewPicsDismissListener implements DialogInterface.OnDismissListener {
	final ActivityMain activity;
	
	NewPicsDismissListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.newPicsCancelled = true;// 调用此值，修改成已经取消loading
	}
}
