/*
 * Activity that lists recommended apps and downloads them. onCreate starts RecommendListLoader on
 * a worker thread, row taps go through RecommendItemClickListener, and direct downloads run in
 * ApkDownloadThread behind a popup with progress. Background work reports only through postStatus,
 * whose messages RecommendHandler applies on the UI thread. canDownload is shared state that
 * blocks new downloads while one runs.
 */
package com.solnerel.coupon.recommend;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnerel.coupon.api.R;

import java.util.ArrayList;
import java.util.List;

public class recommend extends Activity {
	/**
	 * APKs are saved under external storage; ApkDownloadThread writes here and RecommendHandler
	 * reads the file back for the installer.
	 */
	final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HDWallpaper/apk";
	TextView statusText;
	ProgressBar progressBar;
	RecommendAdapter adapter=null;
	List list = null;
	ListView listView=null;
	String packageName; //当前包名
	// 是否允许下载，避免多次下载
	boolean canDownload = true;
	PopupWindow popupWindow=null;

	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there.
	 */
	private Handler handler = new RecommendHandler(this);
	
	/**
	 * what selects the action in RecommendHandler; arg1, arg2 and obj carry bytes so far, total
	 * bytes, or a file name or message text.
	 */
	final void postStatus(int what,int arg1,int arg2,Object obj){
		Message msg = new Message();
		msg.what= what;
		msg.arg1=arg1;
		msg.arg2=arg2;
		msg.obj=obj;
		this.handler.sendMessage(msg);		
	}

	public void showDownloadPopup(String url) {
		// 用于PopupWindow的View
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_download, null, false);

		// 屏幕宽
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		// 创建PopupWindow对象，指定宽度和高度
		this.popupWindow = new PopupWindow(popupView, width * 9 / 10,
				LayoutParams.WRAP_CONTENT, true);
		// 获得操作对象
		this.progressBar = (ProgressBar) popupView.findViewById(R.id.down_pb);
		this.statusText = (TextView) popupView.findViewById(R.id.tv);
		Button btnCancel = (Button) popupView.findViewById(R.id.BtnCancel);
		btnCancel.setOnClickListener(new PopupCloseListener(this));
		// 设置动画效果
		this.popupWindow.setAnimationStyle(R.style.PopupAnimation);
		// 显示到屏幕
		this.popupWindow.showAtLocation((View) findViewById(R.id.textView1),
				Gravity.CENTER, 0, 0);
		//开启线程下载
		new ApkDownloadThread(this, url).start();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recomend);   
        try{
        	PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            packageName=info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
        	
        }   
        this.listView=(ListView)this.findViewById(R.id.plist);
        //加载   
        this.list=new ArrayList();
        Thread thread = new Thread(new RecommendListLoader(this));  
        thread.start();
        
        this.listView.setOnItemClickListener(new RecommendItemClickListener(this));
    }
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            finish();
            System.gc();
        }
        return super.onKeyDown(keyCode, event);
    }   
}
