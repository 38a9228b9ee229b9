/*
 * Lists the coupons currently in SoftwareInfo.entries under the title given by the "name" extra.
 * It also points SoftwareInfo.favDao at a new FavDao for this activity, and only mode 0, one
 * shop's coupons, keeps the nearby-stores button, whose listener gets the shop name.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 优惠券列表：一家店的(mode 0)、最新的(1)或搜索到的(2)优惠券，来自 SoftwareInfo.entries
 */
public class ActivityCouponList extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_list);
		CouponApplication.getInstance().addActivity(this);
		// The extras must be present, as both "name" and "mode" are read from them.
		Bundle bundle = getIntent().getExtras();
		String name = bundle.getString("name");
		((TextView) findViewById(R.id.coupon_list_title)).setText(name);
		// Replaces any FavDao left in the shared field by an earlier screen.
		SoftwareInfo.favDao = new FavDao(this); // 列表的收藏状态
		ListView listView = (ListView) findViewById(R.id.coupon_list_view);
		listView.setAdapter(new CouponListAdapter(this, SoftwareInfo.entries));
		listView.setOnItemClickListener(new CouponListItemClickListener(this));
		findViewById(R.id.coupon_list_close).setOnClickListener(new CouponListCloseListener(this));
		View nearby = findViewById(R.id.coupon_list_nearby);
		if (bundle.getInt("mode") == 0) {
			nearby.setOnClickListener(new PoiSearchClickListener(this, name)); // 附近的门店
		} else {
			nearby.setVisibility(View.GONE);
		}
	}
}
