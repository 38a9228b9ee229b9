/*
 * Listener for the dialog's cancel button; it does nothing, so the dialog simply closes.
 */
package com.solnerel.coupon.recommend;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
	final RecommendItemClickListener owner;

	DownloadCancelListener(RecommendItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) { }
}
