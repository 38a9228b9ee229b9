package com.solnerel.coupon.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

public class ActivityCouponDis extends Activity {
	String imageName;
	String imageDir;
	int currentPage;
	int pageCount;
	Bitmap[] bitmaps;
	boolean[] pageLoaded;
	View[] pageViews;
	boolean loadSucceeded;
	boolean isShowing;
	boolean running = true;
	int displayWidth;
	int screenWidth;
	int screenHeight;
	View nextButton;
	View prevButton;
	ViewPager viewPager;
	FavDao favoriteDb;
	PopupWindow popup;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF zoomCenter = new PointF();
	int mode;
	int scaleMode;
	float oldDist;
	boolean singleTapped;
	long downTime;
	long upTime;
	int viewWidth;
	int viewHeight;
	int imageWidth;
	int imageHeight;
	View overlayTop;
	View overlayBottom;
	View overlayLeft;
	View overlayRight;

	void showPage(int position) {
	}

	void sendMessage(int what, int arg1, int arg2, Object obj) {
	}

	void saveBitmap(Bitmap bitmap, String name) {
	}

	Bitmap getRoundedBitmap(Bitmap bitmap, int height, int width) {
		return bitmap;
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	void showFullScreen(Context context, View anchor, Bitmap bitmap) {
	}

	void handleImageClick(Bitmap bitmap) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
