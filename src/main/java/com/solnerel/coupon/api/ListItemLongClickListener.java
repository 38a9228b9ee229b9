package com.solnerel.coupon.api;

import android.view.View;
import android.widget.AdapterView;

class ListItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ActivityMain activity;
	
	ListItemLongClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		activity.showItemDialog(position); // 优惠券操作菜单
		return false;
	}
}
