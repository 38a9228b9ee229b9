/*
 * Applies status updates on the UI thread for the recommend activity, keyed by msg.what. Code 1
 * updates download progress, and 2 closes the popup and opens the downloaded APK in the installer.
 * Code -1 shows an error toast, 3 hides the spinner and attaches the loaded list, and 4 hides the
 * spinner and reports no data.
 */
package com.solnerel.coupon.recommend;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solnerel.coupon.api.R;

import java.io.File;

class RecommendHandler extends Handler {
	final recommend owner;

	RecommendHandler(recommend owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {				 
			switch (msg.what) {
				case 1:
					// Percent is bytes so far over total, e.g. 51200 of 204800 bytes gives 25 and
					// the text 50KB/200KB.
					int x = msg.arg1 * 100 / msg.arg2;
					this.owner.progressBar.setProgress(x);
					this.owner.statusText.setText("已经下载：" + msg.arg1 / 1024 + "KB/"
							+ msg.arg2 / 1024 + "KB");
					break;
				case 2:
					this.owner.popupWindow.dismiss();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Rebuilds the path from the file name that ApkDownloadThread sent as msg.obj.
					File apkFile = new File(this.owner.downloadDir,
							(String) msg.obj);
					Uri uri = Uri.fromFile(apkFile);
					intent.setDataAndType(uri, "application/vnd.android.package-archive");
					this.owner.startActivity(intent);
					break;
				case -1:
					String error = (String) msg.obj;
					Toast.makeText(this.owner, error, Toast.LENGTH_LONG).show();
					break;
				case 3:
					// 隐藏进度条
					ProgressBar pbar=(ProgressBar)this.owner.findViewById(R.id.progressbars);
					pbar.setVisibility(View.GONE);					
					try{
						this.owner.adapter = new RecommendAdapter(this.owner,this.owner.list);
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					this.owner.listView.setAdapter(this.owner.adapter);
					// The list view keeps the adapter; only the activity's field is cleared.
					this.owner.adapter=null;
					break;
				case 4:
					// 隐藏进度条
					ProgressBar pbar1=(ProgressBar)this.owner.findViewById(R.id.progressbars);
					pbar1.setVisibility(View.GONE);
					Toast.makeText(this.owner,"没有获取到数据！",Toast.LENGTH_LONG).show();
					break;
			}
		}
		super.handleMessage(msg);
	}
}
