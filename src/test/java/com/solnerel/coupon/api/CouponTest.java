/*
 * Robolectric tests of the coupon list (ActivityCouponList) and the full-size viewer
 * (ActivityCouponDis), driven by SoftwareInfo.entries, which setUp fills with three coupons. The
 * list is opened with a shop name, a category and a mode; the viewer is opened at a picid. Images
 * load and save on background threads, so tests wait for files or bitmaps with
 * TestSupport.waitFor. Favourites are checked against the database through FavDao.
 */
package com.solnerel.coupon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

/** 优惠券列表与大图浏览 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	@Before
	public void setUp() {
		TestSupport.setUp();
		// 与 PicListLoader 读 c1.htm 时一样填入
		SoftwareInfo.entries = new ArrayList();
		SoftwareInfo.entries.add(coupon("c1a.jpg", "双层堡套餐立减5元", "5元"));
		SoftwareInfo.entries.add(coupon("c1b.jpg", "鸡翅两对特价", "12元"));
		SoftwareInfo.entries.add(coupon("c1c.jpg", "早餐套餐7折", "7折"));
	}

	/**
	 * The list row shows startDate in picname, endDate in info and couponName in price, as the
	 * first list test checks; code is the image file name.
	 */
	private static CouponInfo coupon(String code, String name, String p) {
		CouponInfo c = new CouponInfo();
		c.setCode(code);
		c.setShopName("1");
		c.setStartDate(name);
		c.setEndDate("有效期至2027-06-30");
		c.setDescription("0");
		c.setValidity("全国门店");
		c.setCouponName(p);
		return c;
	}

	/**
	 * The mode extra controls the nearby button: mode 1 hides it, and mode 0 shows it.
	 */
	private static ActivityCouponList list(int mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCouponList.class)
				.putExtra("name", "金麦堡快餐").putExtra("fenlei", "1").putExtra("mode", mode);
		return Robolectric.buildActivity(ActivityCouponList.class, intent).setup().get();
	}

	private static ActivityController<ActivityCouponDis> controller(int picid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCouponDis.class)
				.putExtra("picid", picid);
		return Robolectric.buildActivity(ActivityCouponDis.class, intent).setup();
	}

	private static ActivityCouponDis viewer(int picid) {
		return controller(picid).get();
	}

	private static ActivityCouponDis loaded(int picid) {
		ActivityCouponDis a = viewer(picid);
		// picid % 3 picks the bitmap slot, so with three entries ids 0 to 2 use slots 0 to 2.
		TestSupport.waitFor(() -> a.bitmaps[picid % 3] != null);
		return a;
	}

	/**
	 * Closes the cursor and dao itself, so counting leaves nothing open for the CloseGuard check.
	 */
	private static int favourites(String code) {
		FavDao dao = new FavDao(RuntimeEnvironment.getApplication());
		dao.open();
		Cursor c = dao.queryByData(code);
		int n = c.getCount();
		c.close();
		dao.close();
		return n;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void listShowsCouponsWithThumbnailsSavedUnderSmallFolder() {
		ActivityCouponList a = list(1);
		ListView lv = a.findViewById(R.id.coupon_list_view);
		View row = lv.getChildAt(0);
		assertEquals("金麦堡快餐", text(a.getWindow().getDecorView(), R.id.coupon_list_title));
		assertEquals(3, lv.getCount());
		assertEquals("双层堡套餐立减5元", text(row, R.id.picname));
		assertEquals("有效期至2027-06-30", text(row, R.id.info));
		assertEquals("5元", text(row, R.id.price));
		assertEquals("收藏", text(row, R.id.ImageButton_fav));
		assertEquals(View.GONE, a.findViewById(R.id.coupon_list_nearby).getVisibility());
		ImageView img = row.findViewById(R.id.img);
		File small = new File(Environment.getExternalStorageDirectory(), "youhuiquan/.small/c1a.jpg");
		Bitmap placeholder = ((BitmapDrawable) a.getDrawable(R.drawable.bg_image_s)).getBitmap();
		// Done once the thumbnail is saved under .small and the row image has replaced the
		// bg_image_s placeholder bitmap.
		TestSupport.waitFor(() -> small.exists()
				&& ((BitmapDrawable) img.getDrawable()).getBitmap() != placeholder);
	}

	@Test
	public void favouriteFromListTogglesButtonAndRow() {
		ListView lv = list(0).findViewById(R.id.coupon_list_view);
		Button fav = lv.getChildAt(1).findViewById(R.id.ImageButton_fav);
		// Baseline count of CloseGuard reports; the final check shows that toggling and rebinding
		// the row opened no cursor it failed to close.
		int open = ShadowCloseGuard.getErrors().size(); // 未关的游标
		fav.performClick();
		assertEquals("已收藏", fav.getText().toString());
		assertEquals(1, favourites("c1b.jpg"));
		fav.performClick();
		assertEquals("收藏", fav.getText().toString());
		assertEquals(0, favourites("c1b.jpg"));
		// Rebinds row 1 from scratch, which reads its favourite state again.
		lv.getAdapter().getView(1, null, lv);
		assertEquals(open, ShadowCloseGuard.getErrors().size());
	}

	@Test
	public void nearbyOpensMapWithShopNameAndCloseFinishes() {
		ActivityCouponList a = list(0);
		a.findViewById(R.id.coupon_list_nearby).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(PoiSearchMap.class.getName(), next.getComponent().getClassName());
		assertEquals("金麦堡快餐", next.getStringExtra("name"));
		a.findViewById(R.id.coupon_list_close).performClick();
		assertTrue(a.isFinishing());
		// Closing also clears the shared entries to null.
		assertNull(SoftwareInfo.entries);
	}

	@Test
	public void tapOpensViewerAtThatCoupon() {
		ActivityCouponList a = list(2);
		ListView lv = a.findViewById(R.id.coupon_list_view);
		// An item click at position 2 starts the viewer with picid 2.
		lv.performItemClick(lv.getChildAt(2), 2, 2);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityCouponDis.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("picid", -1));
	}

	@Test
	public void viewerLoadsSavesAndPagesWithLimits() {
		ActivityCouponDis a = loaded(0);
		assertEquals("c1a.jpg", a.imageName);
		// 320x480 的大图按屏宽缩放、切圆角后显示
		ImageView img = a.pageViews[0].findViewById(R.id.ImageView10001);
		// The 2:3 ratio is kept, so a display width of 320 gives a height of 480.
		assertEquals(a.displayWidth * 3 / 2, ((BitmapDrawable) img.getDrawable()).getBitmap().getHeight());
		File saved = new File(a.imageDir, "c1a.jpg");
		TestSupport.waitFor(() -> saved.exists());
		// On page 0, the previous button only shows a toast, and the page stays.
		a.prevButton.performClick();
		assertEquals("现在是第一页！", toast());
		// 第二页用拼不成地址的名字：读存下的文件才载入，否则是消息 17
		assertTrue(saved.renameTo(new File(a.imageDir, "stored copy.jpg")));
		((CouponInfo) SoftwareInfo.entries.get(1)).setCode("stored copy.jpg");
		a.nextButton.performClick();
		assertEquals(1, a.currentPage);
		// A non-null bitmap on page 1 shows the renamed file in imageDir was read.
		TestSupport.waitFor(() -> a.bitmaps[1] != null);
		a.nextButton.performClick();
		assertEquals("c1c.jpg", a.imageName);
		// On the last page the next button is hidden, but performClick still runs it, so the
		// boundary toast shows and currentPage stays at 2.
		assertEquals(View.GONE, a.nextButton.getVisibility());
		a.nextButton.performClick();
		assertEquals("已经是最后一页了！", toast());
		assertEquals(2, a.currentPage);
	}

	@Test
	public void fullScreenFitsAndTapTogglesOverlays() {
		ActivityCouponDis a = loaded(0);
		// Tapping the page image opens the full-screen popup once its bitmap has loaded.
		a.pageViews[0].findViewById(R.id.ImageView10001).performClick();
		View v = a.popup.getContentView();
		assertTrue(a.popup.isShowing());
		v.findViewById(R.id.coupon_full_width).performClick();
		assertEquals("横屏适应", toast());
		v.findViewById(R.id.coupon_full_height).performClick();
		assertEquals("竖屏适应", toast());
		v.findViewById(R.id.coupon_full_reset).performClick();
		assertEquals("原始大小", toast());
		ImageView img = v.findViewById(R.id.coupon_full_image);
		// A down and an up at the same point count as a tap, which hides the top overlay.
		img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
		assertEquals(View.GONE, a.overlayTop.getVisibility());
		v.findViewById(R.id.coupon_full_close).performClick();
		// Closing drops the popup reference, and the full button then opens a new one.
		assertNull(a.popup);
		a.pageViews[0].findViewById(R.id.coupon_page_full).performClick();
		assertTrue(a.popup.isShowing());
	}

	@Test
	public void favouriteFromViewer() {
		Button fav = viewer(1).pageViews[1].findViewById(R.id.coupon_page_fav);
		fav.performClick();
		assertEquals("已收藏", fav.getText().toString());
		assertEquals(1, favourites("c1b.jpg"));
		// A new viewer reads the favourite state from the database, so it still shows the coupon
		// as saved.
		fav = viewer(1).pageViews[1].findViewById(R.id.coupon_page_fav);
		assertEquals("已收藏", fav.getText().toString());
		fav.performClick();
		assertEquals("收藏", fav.getText().toString());
		assertEquals(0, favourites("c1b.jpg"));
	}

	@Test
	public void closeButtonAndBackKeyFinish() {
		ActivityCouponDis a = viewer(0);
		a.findViewById(R.id.coupon_dis_close).performClick();
		assertTrue(a.isFinishing());
		ActivityController<ActivityCouponDis> c = controller(2);
		ActivityCouponDis b = c.get();
		TestSupport.waitFor(() -> b.bitmaps[2] != null);
		// Back finishes the viewer and recycles the page bitmap at once.
		b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		TestSupport.waitFor(() -> b.isFinishing());
		assertTrue(b.bitmaps[2].isRecycled());
		// 收尾（停止下载）只在系统销毁页面时做，不在按键时先做一次
		assertTrue(b.running);
		// Driving the lifecycle through destroy is what clears running.
		c.pause().stop().destroy();
		assertFalse(b.running);
	}

	@Test
	public void loadFailureShowsMessageAndNoFullScreen() {
		// 服务上没有、也拼不成地址的券图：请求出错，发消息 17
		SoftwareInfo.entries.set(0, coupon("no such.jpg", "无此券", "1元"));
		ActivityCouponDis a = viewer(0);
		// A failed load shows the failure toast; both full-screen entry points then refuse with a
		// toast, and no popup is made.
		TestSupport.waitFor(() -> "图片载入失败！".equals(toast()));
		a.pageViews[0].findViewById(R.id.coupon_page_full).performClick();
		assertEquals("没有下载图片成功，无法全屏！", toast());
		ShadowToast.reset();
		a.pageViews[0].findViewById(R.id.ImageView10001).performClick();
		assertEquals("没有下载图片成功，无法全屏！", toast());
		assertNull(a.popup);
	}
}
