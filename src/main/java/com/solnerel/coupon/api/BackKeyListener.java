/*
 * Dismisses the given popup when the back key reaches the view, and consumes only back-key events.
 */
package com.solnerel.coupon.api;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class BackKeyListener implements View.OnKeyListener {
	final ActivityMain activity;

	private final PopupWindow popup;
	
	BackKeyListener(ActivityMain main, PopupWindow popup) {
		this.activity = main;
		this.popup = popup;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			popup.dismiss();
			break;
		}
		// Action is not checked, so both the down and up events of back call dismiss.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
