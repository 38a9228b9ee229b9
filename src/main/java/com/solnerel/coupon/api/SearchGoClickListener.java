/*
 * Starts a keyword search: it reads the typed text, stores it on the activity and percent-encodes
 * its GBK bytes. It then shows a cancelable progress dialog and runs SearchResultsLoader on a new
 * thread with the built URL.
 */
package com.solnerel.coupon.api;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

class SearchGoClickListener implements View.OnClickListener {
	final ActivityMain activity;
	
	private final View view;
	
	SearchGoClickListener(ActivityMain main, View view) {
		this.activity = main;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		EditText keywordEdit = (EditText)view.findViewById(R.id.username_edit);
		final String keywords = keywordEdit.getText().toString();
		activity.searchKeywords = keywords;
		String searchResult = "";
		String EncodingStr="GBK";
		try {
			byte[] keywordBytes = keywords.getBytes(EncodingStr);
			// Each byte becomes % plus lower-case hex, masked with 0xFF so it is unsigned. A byte
			// below 0x10 gives one digit; for example, 0x0A becomes %a.
			for (int i = 0; i < keywordBytes.length; i++) {
				if(searchResult == null){
					searchResult = "%"+Integer.toHexString(keywordBytes[i]&0xFF);
				} else
					searchResult = searchResult+"%"+Integer.toHexString(keywordBytes[i]&0xFF);
			}
		} catch (UnsupportedEncodingException ex) {// 如果没有我们使用的编码的话，就会抛出这个异常。
			ex.printStackTrace();
		}
		
		final String url = "http://service.example/searchpic.asp?keywords="+searchResult;//链接
		//新建一个异步加载线程，加载网络数据;  
        activity.progressDialog = ProgressDialog.show( activity, "", "正在搜索相关图片…", true, true); //等待状态
        // Reset before the thread starts, so a dismissal from an earlier search does not drop this
        // result.
        activity.searchCancelled = false;
        new Thread(new SearchResultsLoader(this, url)).start();//搜索图片
		
		//监听取消事件
		activity.progressDialog.setOnDismissListener(new SearchDismissListener(this));
		
	}
}
