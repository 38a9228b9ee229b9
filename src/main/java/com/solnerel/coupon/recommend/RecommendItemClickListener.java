/*
 * Reacts to a tap on a recommended app. While no download is running it offers market download,
 * direct download or cancel for that position; otherwise it shows a toast asking the user to wait.
 */
package com.solnerel.coupon.recommend;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final recommend owner;

	RecommendItemClickListener(recommend owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (this.owner.canDownload) {
			new AlertDialog.Builder(this.owner)
					.setTitle("提示")
					.setMessage("是否下载安装该软件？")
					.setPositiveButton("市场下载",new MarketDownloadListener(this,position))
					.setNeutralButton("直接下载",new DirectDownloadListener(this,position))
					.setNegativeButton("取消",new DownloadCancelListener(this)).create().show();
		} else {
			Toast.makeText(this.owner, "有程序正在后台下载，请稍后下载！",Toast.LENGTH_LONG).show();
		}
	}
}
