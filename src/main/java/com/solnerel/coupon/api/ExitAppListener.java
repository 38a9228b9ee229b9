/*
 * Dialog button listener that finishes the activity reached through the IndexHandler's outer
 * field.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;

//退出程序
class ExitAppListener implements DialogInterface.OnClickListener {

	ExitAppListener(IndexHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.outer.finish();
	}

	final IndexHandler handler;
}
