/*
 * Start screen: reads the installed version and the saved first-run, version, logo and notice
 * values from this activity's preferences, shows either a downloaded logo file or the bundled one,
 * and starts ClassListLoader on a worker thread. IndexHandler is built with the start button
 * before that thread starts. The remaining methods are helpers for the rest of the flow: fetchFile
 * saves a URL into private app storage, downloadUpdate shows a progress popup and starts
 * FileDownloadThread, updateProgress posts to UpdateDownloadHandler, and showInfoPopup shows a
 * titled text popup.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ActivityIndex extends Activity {
	String serverUrl = "http://service.example/data/class.xml";
	final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youhuiquan/apk";
	boolean firstRun;
	int versionCode;
	/**
	 * Read from the "ver" preference; 0 when never saved.
	 */
	int savedVersion;
	String versionName;
	String newVersionName;
	String versionIntroduce;
	String updateUrl;
	String updateMode;
	/**
	 * Above 0 means logo.jpg in the app's files folder is shown instead of the bundled logo.
	 */
	int logoVersion;
	int infoNum;
	/**
	 * Read from the "disinfo" preference; 0 when never saved.
	 */
	int shownInfoNum;
	int screenWidth;
	int screenHeight;
	View loadingView;
	PopupWindow popup;
	PopupWindow downloadPopup;
	ProgressBar progressBar;
	TextView statusText;
	Handler handler;
	private Handler downloadHandler = new UpdateDownloadHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		CouponApplication.getInstance().addActivity(this);
		// If the package lookup fails, versionCode stays 0 and versionName stays null.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		//读取引导、Logo及公告记录
		SharedPreferences SP = getPreferences(MODE_PRIVATE);
		firstRun = SP.getBoolean("first", true);
		savedVersion = SP.getInt("ver", 0);
		logoVersion = SP.getInt("logovertion", 0);
		shownInfoNum = SP.getInt("disinfo", 0);
		//屏幕大小
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;
		ImageView logo = (ImageView) findViewById(R.id.logo523);
		if (logoVersion > 0) {
			// decodeFile returns null when the file is missing or unreadable, leaving the logo
			// blank.
			logo.setImageBitmap(BitmapFactory.decodeFile(new File(getFilesDir(), "logo.jpg").getAbsolutePath()));
		} else {
			logo.setImageResource(R.drawable.index_logo);
		}
		loadingView = findViewById(R.id.index_loading);
		Button startButton = (Button) findViewById(R.id.index_start);
		startButton.setOnClickListener(new StartButtonListener(this));
		// Set before the loader thread starts, so it is already assigned when that thread begins.
		handler = new IndexHandler(this, startButton);
		new Thread(new ClassListLoader(this)).start();
	}

	//下载文件到程序目录
	void fetchFile(String url, String name) {
		// Network and file I/O in one call, so it must run off the main thread; any exception is
		// only printed and a partly written file may remain.
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = conn.getInputStream();
			FileOutputStream fos = openFileOutput(name, MODE_PRIVATE);
			byte[] b = new byte[1024];
			// Bytes read by the last call; -1 marks the end of the stream.
			int ch = -1;
			while ((ch = is.read(b)) != -1) {
				fos.write(b, 0, ch);
			}
			fos.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void downloadUpdate(String url) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_download, null, false);
		// The popup is 90% of the screen width, for example 972 px on a 1080 px screen.
		downloadPopup = new PopupWindow(popupView, screenWidth * 9 / 10, LayoutParams.WRAP_CONTENT, true);
		progressBar = (ProgressBar) popupView.findViewById(R.id.down_pb);
		statusText = (TextView) popupView.findViewById(R.id.tv);
		Button btnCancel = (Button) popupView.findViewById(R.id.BtnCancel);
		btnCancel.setOnClickListener(new PopupDismissListener(this, downloadPopup));
		downloadPopup.setAnimationStyle(R.style.PopupAnimation);
		downloadPopup.showAtLocation((View) findViewById(R.id.logo523), Gravity.CENTER, 0, 0);
		//开启线程下载
		new FileDownloadThread(this, url).start();
	}

	void updateProgress(int what, int arg1, int arg2, Object obj) {
		// Queues the message on downloadHandler rather than handling it inline.
		downloadHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	void showMessage(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	void showInfoPopup(Context context, View anchor, String title, String text, int width, int height) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_info, null, false);
		// Width and height come from the caller; the popup takes focus.
		popup = new PopupWindow(popupView, width, height, true);
		((TextView) popupView.findViewById(R.id.titles)).setText(title);
		((TextView) popupView.findViewById(R.id.textinfo)).setText(text);
		ImageView btnCancel = (ImageView) popupView.findViewById(R.id.BtnCancel);
		btnCancel.setOnTouchListener(new PressImageTouchListener(this, btnCancel));
		btnCancel.setOnClickListener(new DismissClickListener(this));
		popup.setAnimationStyle(R.style.PopupAnimation);
		// An empty background lets the popup be dismissed by the back key and touches outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
}
