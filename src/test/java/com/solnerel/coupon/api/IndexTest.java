/*
 * Covers the start screen ActivityIndex and the intro pager ActivityIntroduce. Each test first
 * sets stored state: preferences in "ActivityIndex", the installed versionCode, a saved class.xml
 * or the serverUrl field. It then builds the activity and waits for what its loading starts,
 * whether an intent, an alert dialog or a popup. The field a holds the activity so that helpers
 * such as upgradeDialog can hand it back to the test for later checks.
 */
package com.solnerel.coupon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	@Before
	public void setUp() {
		TestSupport.setUp();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Set by upgradeDialog and by tests, so waitStarted and later assertions see the same
	 * activity.
	 */
	private ActivityIndex a;

	/**
	 * The one-slot array carries the polled intent out of the lambda; each poll consumes one
	 * started intent.
	 */
	private static Intent waitStarted(ActivityIndex a) {
		Intent[] next = new Intent[1];
		TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	private static ActivityIndex start() {
		return Robolectric.buildActivity(ActivityIndex.class).setup().get();
	}

	// 升级对话框：把程序的 versionCode 降到 0
	private AlertDialog upgradeDialog() {
		// This must happen before start builds the activity; with versionCode 0 the start screen
		// shows the upgrade dialog that the three upgrade tests press.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 0;
		a = start();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void firstRunLoadsShopsAndOpensIntro() {
		// A null static cache makes the start screen load the shops; after the intro opens the
		// cache holds five of them.
		SoftwareInfo.cache = null;
		a = start();
		assertEquals(R.drawable.index_logo, shadowOf(((ImageView) a.findViewById(R.id.logo523)).getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.index_start).getVisibility());
		Intent next = waitStarted(a);
		assertEquals(ActivityIntroduce.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("pagein", -1));
		assertEquals(5, SoftwareInfo.cache.size());
		assertTrue(a.isFinishing());
		// Activity.getPreferences uses a file named after the activity class, which is the
		// "ActivityIndex" store other tests write directly.
		assertFalse(a.getPreferences(Context.MODE_PRIVATE).getBoolean("first", true));
	}

	@Test
	public void laterRunOpensMain() {
		// With "first" false and "ver" 1 stored, the start screen skips the intro and the upgrade
		// and goes to main.
		app().getSharedPreferences("ActivityIndex", 0).edit().putBoolean("first", false).putInt("ver", 1).commit();
		Intent next = waitStarted(start());
		assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void networkDownShowsErrorAndExits() {
		ActivityController<ActivityIndex> c = Robolectric.buildActivity(ActivityIndex.class);
		// serverUrl is set on the unstarted activity before setup runs onCreate, so loading
		// fetches the missing file and fails.
		c.get().serverUrl = "http://service.example/data/none.xml";
		a = c.setup().get();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络连接错误！", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's handler is run by idling the main looper; only then is finishing
		// observable.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void upgradeDownloadsAndInstalls() {
		AlertDialog d = upgradeDialog();
		String text = shadowOf(d).getMessage().toString();
		// The message carries current and new versions on separate lines and the release notes
		// with CRLF breaks as sent.
		assertTrue(text.contains("[当前版本]：1.0\n[新的版本]：1.1") && text.contains("新增附近门店\r\n修复已知问题"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.index_start).getVisibility());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Accepting shows the progress popup, the same object the activity keeps in downloadPopup.
		assertSame(a.downloadPopup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		Intent install = waitStarted(a);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(new File(a.downloadDir, "coupon.apk").getPath(), install.getData().getPath());
		// A 4096-byte file is reported as 4KB/4KB, since 4096 / 1024 = 4; the popup is gone once
		// the install intent starts.
		assertEquals(4096, new File(a.downloadDir, "coupon.apk").length());
		assertEquals("已经下载：4KB/4KB", a.statusText.getText().toString());
		assertFalse(a.downloadPopup.isShowing());
	}

	@Test
	public void upgradeByMarket() {
		// The neutral button sends the user to the store page for this app's own package name.
		upgradeDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		assertEquals("market://details?id=com.solnerel.coupon.api", waitStarted(a).getDataString());
	}

	@Test
	public void upgradeCancelOpensMain() {
		// Declining the upgrade continues to main and closes the start screen.
		upgradeDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(ActivityMain.class.getName(), waitStarted(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void noticeShowsPopupThenStartButtonGoesOn() {
		// Storing disinfo as -1 makes the notice popup appear; the activity then stores 0, which
		// the test reads back.
		app().getSharedPreferences("ActivityIndex", 0).edit().putInt("disinfo", -1).commit();
		a = start();
		TestSupport.waitFor(() -> a.popup != null);
		View v = a.popup.getContentView();
		assertEquals("本周新增多家门店优惠券", ((TextView) v.findViewById(R.id.textinfo)).getText().toString());
		assertEquals(0, a.getPreferences(Context.MODE_PRIVATE).getInt("disinfo", -1));
		v.findViewById(R.id.BtnCancel).performClick();
		assertFalse(a.popup.isShowing());
		// The start button, visible on this path, opens the intro.
		a.findViewById(R.id.index_start).performClick();
		assertEquals(ActivityIntroduce.class.getName(), waitStarted(a).getComponent().getClassName());
	}

	@Test
	public void newLogoIsDownloadedAndShown() {
		a = start();
		File logo = new File(a.getFilesDir(), "logo.jpg");
		// The stored logo version reaching 1 marks the downloaded logo as saved, so the file check
		// below can run.
		TestSupport.waitFor(() -> a.getPreferences(Context.MODE_PRIVATE).getInt("logovertion", 0) == 1);
		assertTrue(logo.length() > 0);
		// A second start reads the saved version and file, so the logo is a decoded bitmap rather
		// than the bundled drawable.
		ActivityIndex b = start();
		assertEquals(1, b.logoVersion);
		assertNotNull(((BitmapDrawable) ((ImageView) b.findViewById(R.id.logo523)).getDrawable()).getBitmap());
	}

	// 服务器不可达时读上次保存的 class.xml；其中 logover 为 0 则清空 Logo 版本
	@Test
	public void logoVersionZeroClearsTheLogo() throws Exception {
		app().getSharedPreferences("ActivityIndex", 0).edit().putInt("logovertion", 1).commit();
		Files.write(new File(app().getFilesDir(), "class.xml").toPath(), ("<list><item id=\"1\" class=\"1\" new=\"0\" ratio=\"1\" n=\"1\">x</item>"
				+ "<SYSINFO version=\"1\" logover=\"0\" num=\"0\" info=\"\" ad=\"1\"/></list>").getBytes("UTF-8"));
		ActivityController<ActivityIndex> c = Robolectric.buildActivity(ActivityIndex.class);
		c.get().serverUrl = "http://service.example/data/none.xml";
		a = c.setup().get();
		// The started intent is only awaited to know that loading, including the logo version
		// reset, has finished.
		waitStarted(a);
		assertEquals(0, a.getPreferences(Context.MODE_PRIVATE).getInt("logovertion", -1));
	}

	@Test
	public void introPagesAndLastTouchOpensMain() {
		Intent in = new Intent(app(), ActivityIntroduce.class).putExtra("pagein", 0);
		ActivityIntroduce a = Robolectric.buildActivity(ActivityIntroduce.class, in).setup().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.intro_pager);
		// The intro has four pages, and the words image stays empty until the last one is reached.
		assertEquals(4, pager.getAdapter().getCount());
		assertNull(a.wordsImage.getDrawable());
		// Moving to page 3 updates currentPage, switches indicator4 to og4 and indicator1 to ow,
		// and fills the words image.
		pager.setCurrentItem(3);
		assertEquals(3, a.currentPage);
		assertEquals(R.drawable.og4, shadowOf(a.indicator4.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ow, shadowOf(a.indicator1.getDrawable()).getCreatedFromResId());
		assertNotNull(a.wordsImage.getDrawable());
		View last = (View) ((IntroPagerAdapter) pager.getAdapter()).pageViews.get(3);
		// A single ACTION_DOWN on the last page view is enough to leave the intro.
		last.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(ActivityMain.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void introFromSettingsCloses() {
		Intent in = new Intent(app(), ActivityIntroduce.class).putExtra("pagein", 21);
		ActivityIntroduce a = Robolectric.buildActivity(ActivityIntroduce.class, in).setup().get();
		View last = (View) ((IntroPagerAdapter) ((ViewPager) a.findViewById(R.id.intro_pager)).getAdapter()).pageViews.get(3);
		last.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(a.isFinishing());
		// Coming from settings, the intro just closes and starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
