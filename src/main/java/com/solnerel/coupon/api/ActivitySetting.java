package com.solnerel.coupon.api;

import android.app.Activity;

public class ActivitySetting extends Activity {

	void deleteFiles(String path) {
		ActivityMain.deleteFiles(path);
	}
}
