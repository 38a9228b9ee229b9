/*
 * Asks for confirmation before clearing the cache from settings. Only the positive button runs
 * SettingClearCacheListener, which does the deletion; cancel just closes the dialog.
 */
package com.solnerel.coupon.api;

import android.app.AlertDialog;
import android.view.View;

class ClearCacheDialogListener implements View.OnClickListener {
	final ActivitySetting activity;
	
	ClearCacheDialogListener(ActivitySetting main) {
		this.activity = main;
	}

	@Override
	public void onClick(View v) {
		//清除缓存
		AlertDialog alertDialog = new AlertDialog.Builder(activity).
		setTitle("清除缓存").
		setMessage("您将要清除SD卡所有图片及APK缓存数据，是否确定执行？").
		setPositiveButton("确定", new SettingClearCacheListener(this)).
		setNegativeButton("取消", null).
		create();  
		alertDialog.show();
	}
}
