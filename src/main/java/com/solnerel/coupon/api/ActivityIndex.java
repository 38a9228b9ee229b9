package com.solnerel.coupon.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

public class ActivityIndex extends Activity {
	final String serverUrl = "http://service.example/data/class.xml";
	String downloadDir;
	boolean firstRun;
	int versionCode;
	int savedVersion;
	String versionName;
	String newVersionName;
	String versionIntroduce;
	String updateUrl;
	String updateMode;
	int logoVersion;
	int infoNum;
	int shownInfoNum;
	int screenWidth;
	int screenHeight;
	View loadingView;
	PopupWindow popup;
	Handler handler;

	void fetchFile(String url, String name) {
	}

	void downloadUpdate(String url) {
	}

	void updateProgress(int what, int arg1, int arg2, Object obj) {
	}

	void showMessage(String text) {
	}

	void showInfoPopup(Context context, View anchor, String title, String text, int width, int height) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
