/*
 * Deletes every stored favourite once the user confirms, then swaps the list view for the
 * empty-state layout. The dao is opened, walked row by row through queryAll, and closed before the
 * views change.
 */
package com.solnerel.coupon.api;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

class ClearFavDialogListener implements DialogInterface.OnClickListener {
	final ClearFavConfirmListener owner;
	private final FavDao db;
	private final ListView listView;
	private final RelativeLayout emptyLayout;

	ClearFavDialogListener(ClearFavConfirmListener owner, FavDao db, ListView listView,
			RelativeLayout emptyLayout) {
		this.owner = owner;
		this.db = db;
		this.listView = listView;
		this.emptyLayout = emptyLayout;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 从数据库删除所有记录
		this.db.open(); // 打开数据库
		Cursor DBCursor = this.db.queryAll(); // 查询所有记录
		// On an empty table moveToFirst is false, so nothing is deleted but the empty layout is
		// still shown.
		if (DBCursor.moveToFirst())
			do {
				long index = Long.parseLong(DBCursor.getString(0)); // 序号
				this.db.deleteById(index); // 删除记录
			} while (DBCursor.moveToNext());
		DBCursor.close();
		this.db.close();
		// 更新显示空LOGO
		this.listView.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.VISIBLE); // 恢复“没有最爱美图”的提示
	}
}
