package com.solnerel.coupon.api;

import android.app.Activity;
import android.widget.ImageView;

public class ActivityIntroduce extends Activity {
	int currentPage;
	int pageIn;
	boolean wordsPending = true;
	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;
	ImageView indicator4;
	ImageView wordsImage;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
