/*
 * Shared by both entries of the main popup menu: it closes the popup, then opens a confirm dialog
 * chosen by the clicked view's id.
 */
package com.solnerel.coupon.api;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

//菜单按钮：清除缓存、退出程序
class MainMenuClickListener implements View.OnClickListener {
	final ActivityMain activity;

	private final PopupWindow popup;

	MainMenuClickListener(ActivityMain main, PopupWindow popup) {
		this.activity = main;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// The popup closes first, so it is gone before either dialog appears.
		popup.dismiss();
		if (v.getId() == R.id.menu_clear) {
			new AlertDialog.Builder(activity).
			setTitle("清除缓存").
			setMessage("您将要清除SD卡所有图片及APK缓存数据，是否确定执行？").
			setPositiveButton("确定", new MainClearCacheListener(activity)).
			setNegativeButton("取消", null).
			create().show();
		} else {
			// Any id other than menu_clear is treated as exit; showMenu gives this listener only
			// those two items.
			new AlertDialog.Builder(activity).
			setTitle("提示").
			setMessage("确定要退出程序吗？").
			setPositiveButton("确定", new MainExitListener(activity)).
			setNegativeButton("取消", null).
			create().show();
		}
	}
}
