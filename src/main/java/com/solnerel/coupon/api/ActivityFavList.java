/*
 * Shows the saved favourites: reads every row of FavDao into CouponInfo objects, publishes them as
 * SoftwareInfo.entries, the list ActivityCouponDis pages through, and switches to the empty layout
 * when there are none. The same FavDao is shared through SoftwareInfo.favDao and with the
 * clear-all listener.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityFavList extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav_list);
		CouponApplication.getInstance().addActivity(this);
		ListView listView = (ListView) findViewById(R.id.fav_list);
		RelativeLayout emptyLayout = (RelativeLayout) findViewById(R.id.fav_empty);
		FavDao db = new FavDao(this);
		SoftwareInfo.favDao = db;
		// 读取收藏，列的顺序与FavClickListener存入时相同
		List list = new ArrayList();
		db.open();
		Cursor cursor = db.queryAll();
		// moveToFirst is false on an empty cursor, so the loop is skipped and the list stays
		// empty.
		if (cursor.moveToFirst()) {
			do {
				CouponInfo item = new CouponInfo();
				// Column 0 is not read; columns 1 to 5 map to shop name, code, start date, end
				// date and coupon name.
				item.setShopName(cursor.getString(1));
				item.setCode(cursor.getString(2));
				item.setStartDate(cursor.getString(3));
				item.setEndDate(cursor.getString(4));
				item.setCouponName(cursor.getString(5));
				list.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		SoftwareInfo.entries = list;
		if (list.isEmpty()) {
			// 显示“没有收藏”
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			listView.setAdapter(new CouponListAdapter(this, list));
		}
		listView.setOnItemClickListener(new FavListItemClickListener(this));
		findViewById(R.id.fav_clear).setOnClickListener(
				new ClearFavConfirmListener(this, db, listView, emptyLayout));
		findViewById(R.id.fav_close).setOnClickListener(new FavListCloseListener(this));
	}
}
