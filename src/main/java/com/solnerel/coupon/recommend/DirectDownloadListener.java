/*
 * Handles the "direct download" dialog button for one list position. Action type 1 starts an
 * in-app download popup, type 2 opens the app's market details page, and any other number does
 * nothing.
 */
package com.solnerel.coupon.recommend;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DirectDownloadListener implements DialogInterface.OnClickListener {
	final RecommendItemClickListener owner;
	private final int position;

	DirectDownloadListener(RecommendItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		RecommendInfo info=(RecommendInfo) this.owner.owner.list.get(this.position);
		String url = info.getPageUrl();// 下载地址
		String appPackage = info.getPackageName();// 软件包名称
		// A non-numeric action type makes Integer.valueOf throw NumberFormatException here.
		int mode=Integer.valueOf(info.getActionType());// 模式
		if (mode == 1) {			
			// Cleared before the popup, so further row taps only show a toast until
			// ApkDownloadThread resets it.
			this.owner.owner.canDownload = false;// 防止多次点击
			this.owner.owner.showDownloadPopup(url);
		} else if (mode == 2) {// 启动点击进入某一软件详情页
			// 启动点击进入某一软件详情页
			Uri uri = Uri.parse("market://details?id=" + appPackage);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			this.owner.owner.startActivity(intent);
		}
	}
}
