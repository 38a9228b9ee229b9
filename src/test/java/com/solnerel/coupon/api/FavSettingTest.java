/*
 * Drives the favourites list, settings, about and contact screens under Robolectric, seeding rows
 * through FavDao and checking views, started intents, dialogs and toasts. The helpers follow one
 * pattern: open the DAO, act, then close it. confirm presses the positive button of the latest
 * alert dialog and idles the main looper, so the click's work has run before the test asserts on
 * the table or views.
 */
package com.solnerel.coupon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerel.coupon.recommend.recommend;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavSettingTest {

	@Before
	public void setUp() {
		TestSupport.setUp();
	}

	/**
	 * Row i is inserted as ("i+1", "c(i+1)a.jpg", "券i", the validity text, "i元"); for count 2 that
	 * gives "1"/"券0" and "2"/"券1". The DAO is returned closed so count can reopen it.
	 */
	private static FavDao favs(int count) {
		FavDao db = new FavDao(RuntimeEnvironment.getApplication());
		db.open();
		for (int i = 0; i < count; i++) {
			db.insert("" + (i + 1), "c" + (i + 1) + "a.jpg", "券" + i, "有效期至2027-06-30", i + "元");
		}
		db.close();
		return db;
	}

	private static int count(FavDao db) {
		db.open();
		// The count comes from the queryAll cursor, read while the DAO is open.
		int n = db.queryAll().getCount();
		db.close();
		return n;
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the button click posted to the main thread; without it the checks
		// that follow could run before the clear.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String started(Activity a) {
		// Each call consumes the next started intent, and it throws if nothing was started because
		// the intent would be null.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void favListShowsStoredCouponsAndOpensOne() {
		favs(2);
		ActivityFavList a = Robolectric.buildActivity(ActivityFavList.class).setup().get();
		ListView list = a.findViewById(R.id.fav_list);
		// The assert shows how the list screen maps a row into SoftwareInfo.entries: stored id to
		// shop name, image to code, name to start date, validity text to end date and value to
		// coupon name.
		CouponInfo c = (CouponInfo) SoftwareInfo.entries.get(1);
		assertEquals("2 c2a.jpg 券1 有效期至2027-06-30 1元", c.getShopName() + " " + c.getCode() + " "
				+ c.getStartDate() + " " + c.getEndDate() + " " + c.getCouponName());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("券1", ((TextView) row.findViewById(R.id.picname)).getText().toString());
		assertEquals("已收藏", ((TextView) row.findViewById(R.id.ImageButton_fav)).getText().toString());
		// The picid extra is the clicked position 1, not the stored value "2".
		list.performItemClick(row, 1, 1);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityCouponDis.class.getName(), i.getComponent().getClassName());
		assertEquals(1, i.getIntExtra("picid", -1));
	}

	@Test
	public void emptyFavListShowsEmptyLayoutAndCloses() {
		ActivityFavList a = Robolectric.buildActivity(ActivityFavList.class).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.fav_list).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.fav_empty).getVisibility());
		a.findViewById(R.id.fav_close).performClick();
		assertTrue(a.isFinishing());
		// Closing the empty list leaves the static SoftwareInfo.entries null.
		assertNull(SoftwareInfo.entries);
	}

	@Test
	public void clearEmptiesTableAndList() {
		FavDao db = favs(2);
		ActivityFavList a = Robolectric.buildActivity(ActivityFavList.class).setup().get();
		a.findViewById(R.id.fav_clear).performClick();
		confirm();
		// count reopens the same DAO, so it reads the table after the clear has run.
		assertEquals(0, count(db));
		assertEquals(View.GONE, a.findViewById(R.id.fav_list).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.fav_empty).getVisibility());
	}

	@Test
	public void settingButtonsOpenTheirScreensAndClose() {
		ActivitySetting a = Robolectric.buildActivity(ActivitySetting.class).setup().get();
		a.findViewById(R.id.setting_about).performClick();
		assertEquals(ActivityAbout.class.getName(), started(a));
		a.findViewById(R.id.setting_contact).performClick();
		assertEquals(ActivityContact.class.getName(), started(a));
		a.findViewById(R.id.setting_recommend).performClick();
		assertEquals(recommend.class.getName(), started(a));
		a.findViewById(R.id.setting_introduce).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityIntroduce.class.getName(), i.getComponent().getClassName());
		// IndexTest shows that pagein 21 makes the intro's last page close instead of opening the
		// main screen.
		assertEquals(21, i.getIntExtra("pagein", 0));
		a.findViewById(R.id.setting_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void clearCacheDeletesFilesAndFavourites() throws Exception {
		// One image file under external storage plus one favourite row are created, so a single
		// confirmed clear must remove both.
		File f = new File(Environment.getExternalStorageDirectory(), "youhuiquan/images/c1a.jpg");
		f.getParentFile().mkdirs();
		f.createNewFile();
		FavDao db = favs(1);
		ActivitySetting a = Robolectric.buildActivity(ActivitySetting.class).setup().get();
		a.findViewById(R.id.setting_clear_cache).performClick();
		confirm();
		assertFalse(f.exists());
		assertEquals(0, count(db));
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsSoftwareInfoAndCloses() {
		ActivityAbout a = Robolectric.buildActivity(ActivityAbout.class).setup().get();
		// The popup is shown after the screen starts, so the test waits for it before reading its
		// content view.
		TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View v = p.getContentView();
		assertEquals("软件信息", ((TextView) v.findViewById(R.id.titles)).getText().toString());
		assertTrue(((TextView) v.findViewById(R.id.textinfo)).getText().toString().startsWith("【软件名称】"));
		v.findViewById(R.id.BtnCancel).performClick();
		assertFalse(p.isShowing());
		a.findViewById(R.id.about_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void contactSendsTheTextAndGoesBack() {
		ActivityContact a = Robolectric.buildActivity(ActivityContact.class).setup().get();
		((EditText) a.findViewById(R.id.contact_text)).setText("希望多些门店");
		a.findViewById(R.id.contact_send).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, i.getAction());
		// Only the action, scheme and body text are checked here; the recipient is not.
		assertEquals("mailto", i.getData().getScheme());
		assertEquals("希望多些门店", i.getStringExtra(Intent.EXTRA_TEXT));
		a.findViewById(R.id.contact_back).performClick();
		assertTrue(a.isFinishing());
	}
}
