/*
 * Shows the coupons of SoftwareInfo.entries one page at a time in a ViewPager, reusing three
 * inflated page views so that page p is drawn in view p % 3. showPage sets a page's favourite
 * button from FavDao and starts an ImageLoadThread for it; work is reported back through
 * CouponDisHandler by way of sendMessage. Tapping a loaded image opens a full-screen PopupWindow
 * whose pan and zoom state lives in the shared matrix and size fields, and running turns false in
 * onDestroy.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券大图：SoftwareInfo.entries 逐页浏览，三个页面视图轮流使用，可收藏、全屏
 */
public class ActivityCouponDis extends Activity {
	/**
	 * Code of the coupon most recently passed to showPage; each later call overwrites it.
	 */
	String imageName;
	final String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youhuiquan/images";
	int currentPage;
	int pageCount;
	/**
	 * Indexed by view slot 0 to 2, not by page: page 7 uses slot 7 % 3 = 1.
	 */
	Bitmap[] bitmaps = new Bitmap[3];
	/**
	 * Sized in onCreate to the number of entries, one flag per page position.
	 */
	boolean[] pageLoaded;
	View[] pageViews = new View[3];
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
	/**
	 * The transform applied to the full-screen image; showFullScreen resets it to fit the screen
	 * width.
	 */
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
	/**
	 * Set in showFullScreen: the view size is the screen size and the image size is the bitmap's.
	 */
	int viewWidth;
	int viewHeight;
	int imageWidth;
	int imageHeight;
	View overlayTop;
	View overlayBottom;
	View overlayLeft;
	View overlayRight;
	/**
	 * CouponDisHandler receives every message built by sendMessage.
	 */
	private final Handler handler = new CouponDisHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_dis);
		CouponApplication.getInstance().addActivity(this);
		favoriteDb = new FavDao(this);
		// 屏幕宽高
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;
		displayWidth = screenWidth;
		// The extras must be present and "picid" must be a valid index into entries, since
		// showPage reads that entry.
		currentPage = getIntent().getExtras().getInt("picid");
		pageCount = SoftwareInfo.entries.size();
		pageLoaded = new boolean[pageCount];
		// 三个页面视图轮流显示各页
		List views = new ArrayList();
		// Only three views exist however many entries there are; each view's click listeners get
		// its slot index i, not a page number.
		for (int i = 0; i < 3; i++) {
			pageViews[i] = getLayoutInflater().inflate(R.layout.coupon_page, null);
			pageViews[i].findViewById(R.id.ImageView10001).setOnClickListener(new ImageClickListener(this, i));
			pageViews[i].findViewById(R.id.coupon_page_full).setOnClickListener(new FullScreenButtonListener(this, i));
			views.add(pageViews[i]);
		}
		prevButton = findViewById(R.id.coupon_dis_prev);
		prevButton.setOnClickListener(new PreviousPageClickListener(this));
		nextButton = findViewById(R.id.coupon_dis_next);
		nextButton.setOnClickListener(new NextPageClickListener(this));
		findViewById(R.id.coupon_dis_close).setOnClickListener(new FinishClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.coupon_dis_pager);
		viewPager.setAdapter(new ImagePagerAdapter(this, views));
		viewPager.setCurrentItem(currentPage);
		// The listener is attached after setCurrentItem, so that call raises no selection event;
		// the direct call on the next line does the first page's setup.
		PageChangeListener pageChangeListener = new PageChangeListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		pageChangeListener.onPageSelected(currentPage); // 显示第一页
	}

	/**
	 * Prepares page position in view slot position % 3, for example position 4 in pageViews[1].
	 */
	void showPage(int position) {
		imageName = ((CouponInfo) SoftwareInfo.entries.get(position)).getCode();
		// 收藏按钮跟随该页优惠券
		Button favoriteButton = (Button) pageViews[position % 3].findViewById(R.id.coupon_page_fav);
		// The database is opened only around this one query; a count of zero means the coupon is
		// not a favourite yet.
		favoriteDb.open();
		if (favoriteDb.queryByData(imageName).getCount() == 0) {
			favoriteButton.setBackgroundResource(R.drawable.btn_white_normal);
			favoriteButton.setText("收藏");
		} else {
			favoriteButton.setBackgroundResource(R.drawable.btn_red_normal);
			favoriteButton.setText("已收藏");
		}
		favoriteDb.close();
		// A new listener each time, so it carries this page's position and button.
		favoriteButton.setOnClickListener(new FavoriteClickListener(this, position, favoriteButton));
		new ImageLoadThread(this, position, position % 3).start();
	}

	void sendMessage(int what, int arg1, int arg2, Object obj) {
		// Takes a message from the pool and queues it on handler rather than handling it inline.
		handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	// 保存大图到 imageDir
	void saveBitmap(Bitmap bitmap, String name) {
		// If the folder cannot be made, the open below throws and the error is only printed.
		File dir = new File(imageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		try {
			FileOutputStream fos = new FileOutputStream(imageDir + "/" + name);
			// JPEG at full quality; any transparency in the bitmap is lost.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 缩放到 width x height 并切成圆角
	Bitmap getRoundedBitmap(Bitmap bitmap, int height, int width) {
		// Note the parameter order, height before width. The source is stretched to the whole
		// output, so a 300x200 bitmap asked for at height 100, width 150 is halved in each
		// direction, and the corners get a 12 px radius.
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, width, height);
		canvas.drawRoundRect(new RectF(rect), 12, 12, paint);
		// SRC_IN keeps the bitmap's pixels only where the rounded rectangle was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
		return output;
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	// 全屏预览：拖动、缩放、双击切换，单击显示或隐藏四边的控件
	void showFullScreen(Context context, View anchor, Bitmap bitmap) {
		View view = LayoutInflater.from(context).inflate(R.layout.coupon_fullscreen, null);
		popup = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT, true);
		ImageView image = (ImageView) view.findViewById(R.id.coupon_full_image);
		image.setImageBitmap(bitmap);
		image.setScaleType(ImageView.ScaleType.MATRIX);
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		viewWidth = screenWidth;
		viewHeight = screenHeight;
		// 先按屏幕宽度显示，居中
		float scale = (float) viewWidth / imageWidth;
		matrix.reset();
		matrix.postScale(scale, scale);
		matrix.postTranslate(0, (viewHeight - imageHeight * scale) / 2);
		image.setImageMatrix(matrix);
		scaleMode = 0;
		image.setOnTouchListener(new ImageTouchListener(this));
		overlayTop = view.findViewById(R.id.coupon_full_top);
		overlayBottom = view.findViewById(R.id.coupon_full_bottom);
		overlayLeft = view.findViewById(R.id.coupon_full_left);
		overlayRight = view.findViewById(R.id.coupon_full_right);
		view.findViewById(R.id.coupon_full_width).setOnClickListener(new FitWidthListener(this, image));
		view.findViewById(R.id.coupon_full_height).setOnClickListener(new FitHeightListener(this, image));
		view.findViewById(R.id.coupon_full_reset).setOnClickListener(new ResetSizeListener(this, image));
		view.findViewById(R.id.coupon_full_close).setOnClickListener(new DismissListener(this));
		// An empty background lets the popup be dismissed by the back key and touches outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	// 点图片：已载入则全屏，否则交给全屏点击（它提示没有下载成功）
	void handleImageClick(Bitmap bitmap) {
		if (bitmap != null) {
			showFullScreen(this, findViewById(R.id.kuangjia), bitmap);
		} else {
			// No bitmap: the full-screen listener for the current page's slot is run directly,
			// with a null view.
			new FullScreenClickListener(this, currentPage % 3).onClick(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed here: message 21 with the slot in arg2 goes to the handler instead
			// of the default finish.
			sendMessage(21, 0, currentPage % 3, null); // 关闭图片页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy.
		running = false; // 停止下载
		super.onDestroy();
	}
}
