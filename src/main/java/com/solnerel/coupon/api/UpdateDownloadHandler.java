/*
 * Updates ActivityIndex's download popup from messages: what 1 reports progress, 2 finishes and
 * opens the installer, and -1 reports failure.
 */
package com.solnerel.coupon.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

//处理升级文件下载消息
class UpdateDownloadHandler extends Handler {

	UpdateDownloadHandler(ActivityIndex actIndex) {
		super();
		outer = actIndex;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				//下载进度
				outer.progressBar.setProgress(msg.arg1 * 100 / msg.arg2);
				outer.statusText.setText("已经下载：" + msg.arg1 / 1024 + "KB/" + msg.arg2 / 1024 + "KB");
				break;
			case 2:
				//下载完成，安装
				outer.downloadPopup.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// msg.obj names the file inside downloadDir; the APK MIME type makes the system
				// package installer handle the view intent.
				Uri uri = Uri.fromFile(new File(outer.downloadDir, (String) msg.obj));
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				outer.startActivity(intent);
				break;
			case -1:
				outer.showMessage("升级文件下载失败！");
				break;
			default:
				break;
		}
	}

	final ActivityIndex outer;
}
