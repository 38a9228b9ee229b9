/*
 * Asks for confirmation before all favourites are wiped. A click shows a warning dialog whose
 * confirm button hands the dao, list view and empty-state layout to ClearFavDialogListener. The
 * cancel button has no listener and only closes the dialog.
 */
package com.solnerel.coupon.api;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

class ClearFavConfirmListener implements View.OnClickListener {
	final ActivityFavList activity;
	private final FavDao db;
	private final ListView listView;
	private final RelativeLayout emptyLayout;

	ClearFavConfirmListener(ActivityFavList activity, FavDao db, ListView listView,
			RelativeLayout emptyLayout) {
		this.activity = activity;
		this.db = db;
		this.listView = listView;
		this.emptyLayout = emptyLayout;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(this.activity).setTitle("警告！")
				.setMessage("是否清除所有喜爱图片！")
				.setPositiveButton("清空", new ClearFavDialogListener(this, this.db, this.listView, this.emptyLayout))
				.setNegativeButton("取消", null).create().show();
	}
}
