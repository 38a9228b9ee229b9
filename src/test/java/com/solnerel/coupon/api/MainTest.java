/*
 * Tests the main shop screen ActivityMain against five shops placed in the static
 * SoftwareInfo.cache. setUp resets the static mode to 0 and gridMode to true because tests change
 * both and they outlive each activity. Clicks start background loads, so helpers wait for a
 * started intent or an alert message before asserting. layout idles the main looper for 100 ms so
 * re-bound rows are laid out. The tests cover class filters, grid and list modes, stored shop
 * images, coupon lists, search, sharing, location, the menu and the cover ad.
 */
package com.solnerel.coupon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.lorvilix.coverscreen.SA;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityMain main;

	@Before
	public void setUp() {
		TestSupport.setUp();
		SoftwareInfo.mode = 0;
		ActivityMain.gridMode = true;
		// 与 class.xml 相同的商家（ClassListLoader 的结果）
		List list = new ArrayList();
		list.add(shop("1", "1", 3, "金麦堡快餐"));
		list.add(shop("2", "1", 2, "椰风茶饮"));
		list.add(shop("3", "2", 2, "老街饺子馆"));
		list.add(shop("4", "2", 0, "云朵甜品屋"));
		list.add(shop("5", "1", 1, "星河披萨"));
		SoftwareInfo.cache = list;
	}

	/**
	 * The id goes into setAddress and the class into setPhone; the "fenlei" extras and the class
	 * filter below read them back that way.
	 */
	private static ShopInfo shop(String id, String cls, int n, String name) {
		ShopInfo s = new ShopInfo();
		s.setAddress(id);
		s.setPhone(cls);
		s.setCount(n);
		s.setName(name);
		return s;
	}

	private void start() {
		main = Robolectric.buildActivity(ActivityMain.class).setup().get();
	}

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	private GridView grid() {
		return (GridView) main.findViewById(R.id.grid);
	}

	private Intent started() {
		Intent[] in = new Intent[1];
		TestSupport.waitFor(() -> (in[0] = shadowOf(main).getNextStartedActivity()) != null);
		return in[0];
	}

	/**
	 * Polls the latest alert dialog's message, since the dialogs appear only after a background
	 * load ends.
	 */
	private void waitDialog(String message) {
		TestSupport.waitFor(() -> message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	/**
	 * Returns the resource id the row's print image was created from, which tells print and
	 * printno apart.
	 */
	private static int res(View item) {
		return shadowOf(((ImageView) item.findViewById(R.id.print)).getDrawable()).getCreatedFromResId();
	}

	private void layout() {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	@Test
	public void showsShopsInGridAndList() {
		start();
		// Three children: the class "1" shops 1, 2 and 5, shown by default.
		assertEquals(3, grid().getChildCount());
		assertEquals("金麦堡快餐", ((TextView) grid().getChildAt(0).findViewById(R.id.titles)).getText().toString());
		assertEquals(R.drawable.printno, res(grid().getChildAt(0)));
		// Waiting for 1.png makes sure the first image download is done before the filter change
		// rebinds the rows.
		TestSupport.waitFor(() -> new File(main.getFilesDir(), "1.png").exists());
		click(R.id.type_two);
		layout();
		assertEquals(R.drawable.print, res(grid().getChildAt(0)));
		click(R.id.btn_mode);
		layout();
		ListView list = (ListView) main.findViewById(R.id.list);
		// btn_mode flips the static gridMode, which is why setUp sets it back.
		assertFalse(ActivityMain.gridMode);
		assertEquals(View.GONE, grid().getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertTrue(list.getChildAt(0) instanceof LinearLayout);
		assertEquals(R.drawable.print, res(list.getChildAt(0)));
	}

	@Test
	public void shopImagesAreStoredAndReadWithoutLeaks() {
		// 第一家的图存不下（同名的是目录）：照样显示
		new File(RuntimeEnvironment.getApplication().getFilesDir(), "1.png").mkdirs();
		start();
		// Entry "1" is in the bitmap cache even though 1.png could not be written, and 2.png is a
		// real file by now.
		TestSupport.waitFor(() -> main.couponAdapter.bitmapCache.get("1") != null
				&& new File(main.getFilesDir(), "2.png").isFile());
		// 已存图片的一行反复绑定，不留下打开的文件
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++) {
			main.couponAdapter.getView(1, null, grid());
		}
		assertTrue(new File("/proc/self/fd").list().length - open < 10);
	}

	@Test
	public void filtersByClass() {
		start();
		assertEquals(3, main.couponList.size());
		click(R.id.type_two);
		// Of the two class "2" shops only 老街饺子馆 is left; 云朵甜品屋, with count 0, is left out.
		assertEquals(1, main.couponList.size());
		assertEquals("老街饺子馆", ((ShopInfo) main.couponList.get(0)).getName());
	}

	@Test
	public void shopOpensCouponList() {
		start();
		// The click passes a null view, so only the position drives which shop is opened.
		grid().performItemClick(null, 0, 0);
		Intent in = started();
		assertEquals(ActivityCouponList.class.getName(), in.getComponent().getClassName());
		assertEquals("1", in.getStringExtra("fenlei"));
		assertEquals("金麦堡快餐", in.getStringExtra("name"));
		assertEquals(0, in.getIntExtra("mode", -1));
		// The shop's three coupons are loaded into SoftwareInfo.entries before the list opens.
		assertEquals(3, SoftwareInfo.entries.size());
	}

	@Test
	public void noCouponsAndNetworkErrorDialogs() {
		// The extra class "1" shop sits at position 3; position 2 is 星河披萨, which brings up the
		// no-coupons dialog.
		SoftwareInfo.cache.add(shop("99", "1", 1, "停业店"));
		start();
		grid().performItemClick(null, 2, 2);
		waitDialog("该餐饮公司这段时间没有推出优惠券！");
		grid().performItemClick(null, 3, 3);
		waitDialog("网络连接错误！！！");
	}

	@Test
	public void dismissCancelsLoading() {
		start();
		grid().performItemClick(null, 0, 0);
		// Dismissing the loading dialog is what sets the cancel flag once the main looper idles.
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// PicListLoader 读取此标志，不再打开列表
		assertTrue(main.classLoadCancelled);
	}

	@Test
	public void latestCouponsOpenModeOne() {
		start();
		click(R.id.btn_latest);
		Intent in = started();
		// Mode 1 marks the latest list, next to 0 for a shop and 2 for a search.
		assertEquals(1, in.getIntExtra("mode", -1));
		assertEquals("最新优惠券", in.getStringExtra("name"));
		assertEquals(3, SoftwareInfo.entries.size());
	}

	private void search(int button, String keyword) {
		click(button);
		// Both search buttons show a popup whose content view holds the keyword field and the go
		// button.
		View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) v.findViewById(R.id.username_edit)).setText(keyword);
		v.findViewById(R.id.search_go).performClick();
	}

	@Test
	public void searchFindsAndMisses() {
		start();
		search(R.id.btn_search, "套餐");
		Intent in = started();
		assertEquals(2, in.getIntExtra("mode", -1));
		assertEquals("搜索：套餐", in.getStringExtra("name"));
		assertEquals(3, SoftwareInfo.entries.size());
		search(R.id.btn_find, "火锅");
		// A keyword with no hit gives a dialog instead of a started list.
		waitDialog("没有搜到相关图片");
	}

	private Intent shared() {
		// Consumes the next started intent and unwraps the share intent inside the chooser.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent in = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", in.getType());
		return in;
	}

	@Test
	public void longPressViewsOrShares() {
		start();
		// The long-click listener is called directly with a null view; position 1 is 椰风茶饮, id "2".
		grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 1, 1);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("分享", dialog.getItems()[1].toString());
		dialog.clickOnItem(1);
		assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).contains("椰风茶饮"));
		grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 1, 1);
		// Item 0 opens the coupon list, whose "fenlei" extra is that shop's id "2".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("2", started().getStringExtra("fenlei"));
		click(R.id.btn_share);
		assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).contains("聚优惠"));
	}

	@Test
	public void locationShowsCity() {
		start();
		// City and address are already set right after start, with no wait.
		assertEquals("青禾市", main.cityView.getText().toString());
		assertEquals("青禾市文化路18号", main.address);
	}

	private View menu() {
		// Each call sends a new MENU key and returns the content of the newest popup, so later
		// calls get a fresh menu.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void menuClearsCacheAndAsksExit() throws Exception {
		start();
		File img = new File(Environment.getExternalStorageDirectory(), "youhuiquan/images/a.jpg");
		img.getParentFile().mkdirs();
		img.createNewFile();
		View v = menu();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		layout();
		// The content view needs focus for the BACK key sent to it to close the popup.
		v.requestFocus();
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(popup.isShowing());
		menu().findViewById(R.id.menu_clear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(img.exists());
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
		menu().findViewById(R.id.menu_exit).performClick();
		// The exit item only shows a confirmation dialog; nothing is finished yet.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("确定要退出程序吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void opensSettingsAndFavourites() {
		start();
		click(R.id.btn_setting);
		assertEquals(ActivitySetting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(R.id.btn_fav);
		assertEquals(ActivityFavList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void coverAdShownWhenModeOne() {
		SoftwareInfo.mode = 1;
		start();
		assertNull(shadowOf(main).getNextStartedActivity());
		// With mode 1 nothing is started at once; the SA screen is started after the main looper
		// advances 2 seconds.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(SA.class.getName(), started().getComponent().getClassName());
	}
}
