/*
 * Settings screen that wires each row to its own listener class, passing this activity. Clearing
 * the cache reuses ActivityMain's recursive folder delete through deleteFiles.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.os.Bundle;

public class ActivitySetting extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		CouponApplication.getInstance().addActivity(this);
		findViewById(R.id.setting_clear_cache).setOnClickListener(new ClearCacheDialogListener(this));
		findViewById(R.id.setting_introduce).setOnClickListener(new OpenIntroduceClickListener(this));
		findViewById(R.id.setting_recommend).setOnClickListener(new OpenRecommendClickListener(this));
		findViewById(R.id.setting_contact).setOnClickListener(new OpenContactClickListener(this));
		findViewById(R.id.setting_about).setOnClickListener(new OpenAboutClickListener(this));
		findViewById(R.id.setting_close).setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Instance wrapper, so listeners holding this activity can reach the static helper; only the
	 * folder's contents are removed, not the folder itself.
	 */
	void deleteFiles(String path) {
		ActivityMain.deleteFiles(path);
	}
}
