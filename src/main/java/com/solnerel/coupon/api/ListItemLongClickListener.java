/*
 * Shows the coupon action menu for a long-pressed row and returns false, leaving the event
 * unconsumed.
 */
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
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.showItemDialog(position); // 优惠券操作菜单
		return false;
	}
}
