package com.solnerel.coupon.api;

import android.content.DialogInterface;

/**
 * Marks the search as cancelled, through the click listener's activity, when its progress dialog
 * closes, so a later result is not published.
 */
class SearchDismissListener implements DialogInterface.OnDismissListener {
	final SearchGoClickListener owner;
	
	SearchDismissListener(SearchGoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.activity.searchCancelled = true;// 调用此值，修改成已经取消loading
	}
}
