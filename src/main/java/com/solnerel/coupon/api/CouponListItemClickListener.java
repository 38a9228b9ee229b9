/*
 * Opens ActivityCouponDis for a tapped coupon row, passing the row's position as the "picid" extra
 * and using a popup animation.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CouponListItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityCouponList activity;

	CouponListItemClickListener(ActivityCouponList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 查看大图
		Intent intent = new Intent();
		intent.setClass(this.activity, ActivityCouponDis.class);
		Bundle bd = new Bundle();
		// The row index is sent as is, e.g. tapping the third row sends picid 2; the id argument
		// is not used.
		bd.putInt("picid", position);// 要显示在容器中的图片ID,position为数组顺序。
		intent.putExtras(bd); // 参数传递
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.popup_enter,
				R.anim.popup_exit);
	}
}
