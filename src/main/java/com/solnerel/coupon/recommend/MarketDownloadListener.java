/*
 * Handles the "market download" dialog button. It looks up the package name of the chosen row and
 * opens its market details page with an ACTION_VIEW intent, whatever the row's action type.
 */
package com.solnerel.coupon.recommend;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketDownloadListener implements DialogInterface.OnClickListener {
	final RecommendItemClickListener owner;
	private final int position;

	MarketDownloadListener(RecommendItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String appPackage = ((RecommendInfo) this.owner.owner.list.get(this.position)).getPackageName();// 软件包名称
		// 启动点击进入某一软件详情页
		Uri uri = Uri.parse("market://details?id=" + appPackage);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.owner.owner.startActivity(intent);
	}
}
