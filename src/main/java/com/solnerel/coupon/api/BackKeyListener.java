package com.solnerel.coupon.api;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class BackKeyListener implements View.OnKeyListener {
	final ActivityMain activity;

	private final PopupWindow pw_meun;
	
	BackKeyListener(ActivityMain main, PopupWindow pw_meun) {
		this.activity = main;
		this.pw_meun = pw_meun;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			pw_meun.dismiss();
			break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
