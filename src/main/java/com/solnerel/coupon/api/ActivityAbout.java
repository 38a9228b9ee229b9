/*
 * About screen: registers itself with CouponApplication, wires the back button and defers the
 * software-info popup.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ActivityAbout extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		CouponApplication.getInstance().addActivity(this);
		findViewById(R.id.about_back).setOnClickListener(new AboutBackListener(this));
		// 窗口显示后再弹出软件信息
		View root = findViewById(R.id.about_root);
		// Posting queues the task on the main thread instead of running it inside onCreate.
		root.post(new AboutShowTask(this, root));
	}
}
