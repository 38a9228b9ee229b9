package com.solnerel.coupon.api;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the item dialog on a long press and returns false, so the event is not reported as
 * consumed.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ActivityMain activity;
	
	ItemLongClickListener(ActivityMain main) {
		this.activity = main;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.showItemDialog(position); // 写一个listDialog 进行点击操作
		return false;
	}
}
