/*
 * Robolectric tests for the cover-ad screen and the helpers around it. Each test starts from
 * TestSupport.setUp, builds activities with Robolectric, and polls with TestSupport.waitFor where
 * work runs on background threads, such as feed loading and image download. The private helpers
 * walk view trees by child index, so the layout shape of CoverGallery and its cards is fixed in
 * those index paths; changing that layout means updating them. Other tests cover device id
 * fallback, package listing, shared preferences, bitmap files and notifications.
 */
package com.lorvilix.coverscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilix.coverscreen.icons.*;
import com.solnerel.coupon.api.TestSupport;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CoverScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TestSupport.setUp();
	}

	/**
	 * Follows child indexes in order, so at(base, 0, 0) is the first child of base's first child.
	 * Every visited view, the last included, must be a ViewGroup or a cast fails.
	 */
	private static ViewGroup at(View v, int... path) {
		for (int i : path)
			v = ((ViewGroup) v).getChildAt(i);
		return (ViewGroup) v;
	}

	private static CoverGallery page(SA sa) {
		// The gallery is the first child of the activity's content frame.
		return (CoverGallery) at(sa.findViewById(android.R.id.content), 0);
	}

	private static Bitmap bitmap(Object image) {
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	private static String text(ViewGroup g, int i) {
		return ((TextView) g.getChildAt(i)).getText().toString();
	}

	private static int dot(ViewGroup row, int i) {
		// Indicator dots are ShapeDrawable backgrounds, so their state is read as the paint
		// colour.
		return ((ShapeDrawable) row.getChildAt(i).getBackground()).getPaint().getColor();
	}

	private File stored(String url) {
		// Same path the code under test uses for an image URL, so tests can check or pre-seed the
		// stored file.
		return new File(AppConfig.getImagePath(app, ConfigKeys.IMAGE_DIR, url));
	}

	/**
	 * Reads a private int field by reflection; used for ScreenSize's width and height.
	 */
	private static int field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}

	@Test
	public void showAdOpensOneCardPerFeedItemAndCloses() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		CoverAdComponent.showAd(host);
		// SA is started only after the feed has loaded on a background thread, so the test polls
		// for the started intent.
		TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(SA.class.getName(), intent.getComponent().getClassName());
		SA sa = Robolectric.buildActivity(SA.class, intent).setup().get();
		// Card 0 is the first feed item. Its text block has a title and a subtitle, while card 1
		// has only a title; the action icon is download for card 0 and open for card 1.
		ViewGroup card0 = (ViewGroup) page(sa).views.get(0), card1 = (ViewGroup) page(sa).views.get(1);
		ViewGroup base = at(page(sa), 0), dots = at(base, 2);
		// The pager is the first child of base's first child.
		ViewPager pager = (ViewPager) at(base, 0, 0);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(Arrays.asList("记账本", "好用的记账工具"), Arrays.asList(text(at(card0, 1, 1), 0), text(at(card0, 1, 1), 1)));
		assertEquals(1, at(card1, 1, 1).getChildCount());
		assertEquals("周末特惠", text(at(card1, 1, 1), 0));
		Bitmap download = ((BitmapDrawable) IconLoader.loadIcon(ConfigKeys.DOWNLOAD_ICON)).getBitmap();
		assertTrue(bitmap(at(card0, 1).getChildAt(2)).sameAs(download));
		assertTrue(bitmap(at(card1, 1).getChildAt(2)).sameAs(((BitmapDrawable) IconLoader.loadIcon(ConfigKeys.OPEN_ICON)).getBitmap()));
		View[] images = { card0.getChildAt(0), at(card0, 1).getChildAt(0), card1.getChildAt(0), at(card1, 1).getChildAt(0) };
		// Pictures load asynchronously, so the test waits until all four image views have
		// drawables, then checks both URLs were written to their stored paths.
		TestSupport.waitFor(() -> Arrays.stream(images).allMatch(v -> ((ImageView) v).getDrawable() != null));
		assertTrue(stored("http://ad.example/cover/ad1.png").exists() && stored("http://ad.example/cover/icon2.png").exists());
		// the indicators follow the pager
		assertEquals(2, dots.getChildCount());
		// Dot 0 starts highlighted; after setCurrentItem(1) the highlight moves to dot 1 and dot 0
		// returns to the plain colour.
		assertEquals(CoverGallery.INDICATOR_HIGHLIGHT_COLOR, dot(dots, 0));
		pager.setCurrentItem(1);
		assertEquals(CoverGallery.INDICATOR_COLOR, dot(dots, 0));
		assertEquals(CoverGallery.INDICATOR_HIGHLIGHT_COLOR, dot(dots, 1));
		// Base's second child acts as the close control and finishes SA.
		base.getChildAt(1).performClick();
		assertTrue(sa.isFinishing());
	}

	@Test
	public void unreachableFeedShowsNothing() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// feedUrl is static, so the finally block restores the shared value for later tests.
		CoverAdComponent.feedUrl = "http://ad.example/cover/missing.txt";
		try {
			CoverAdComponent.showAd(host);
			// Waits up to 15 seconds for each feed thread, then drains the main looper so anything
			// posted by a finished load runs before checking that no activity was started.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof FeedLoadThread)
					t.join(15000);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(shadowOf(host).getNextStartedActivity());
		} finally {
			CoverAdComponent.feedUrl = "http://ad.example/cover/feed.txt";
		}
	}

	// 275 dp image in a 309 dp box: scaled to fit a narrow frame, at most 1.5x in a wide one
	@Test
	public void pageScalesToTheFrameAndUsesStoredImages() {
		String url = "http://ad.example/cover/stored-only.png";
		File file = stored(url);
		// The saved bitmap is 6 pixels wide, so a width of 6 later shows that the stored file, not
		// a download, was displayed.
		BitmapFiles.saveBitmap(file.getParent() + "/", file.getName(), Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888), 0);
		SA.items = Arrays.asList(new CoverItem("open", "t", "", "", url, url));
		// At mdpi one dp is one pixel, so the widths checked below are in pixels.
		RuntimeEnvironment.setQualifiers("w200dp-h400dp-mdpi");
		SA sa = Robolectric.buildActivity(SA.class).setup().get();
		ViewGroup card = (ViewGroup) page(sa).views.get(0);
		assertEquals(190, at(page(sa), 0).getLayoutParams().width);
		// 169 is about 275 × 190 / 309: the image is scaled by the same factor as the 190-wide
		// box.
		assertEquals(169, card.getChildAt(0).getLayoutParams().width);
		// the file kept for the url is shown, though the service has no such image
		TestSupport.waitFor(() -> ((ImageView) card.getChildAt(0)).getDrawable() != null);
		assertEquals(6, bitmap(card.getChildAt(0)).getWidth());
		RuntimeEnvironment.setQualifiers("w600dp-h1000dp-hdpi");
		sa = Robolectric.buildActivity(SA.class).setup().get();
		// At hdpi (density 1.5) with the 1.5x cap, the factor is 2.25: 309 × 2.25 = 695.25 and 275
		// × 2.25 = 618.75, reported as 696 and 619.
		assertEquals(696, at(page(sa), 0).getLayoutParams().width);
		assertEquals(619, ((ViewGroup) page(sa).views.get(0)).getChildAt(0).getLayoutParams().width);
	}

	@Test
	public void deviceInfoFallsBackAndReportsTheDevice() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The telephony device id is used whenever one is present.
		shadowOf(tm).setDeviceId("860000000000001");
		assertEquals("860000000000001", DeviceInfo.getDeviceId(app));
		shadowOf(tm).setDeviceId(null);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(info).setBSSID("11:22:33:44:55:66");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		// With no telephony id, the Wi-Fi MAC becomes the device id; the BSSID is reported
		// separately.
		assertEquals("aa:bb:cc:dd:ee:ff", DeviceInfo.getDeviceId(app));
		assertEquals("11:22:33:44:55:66", DeviceInfo.getBssid(app));
		shadowOf(info).setMacAddress(null);
		String made = DeviceInfo.getDeviceId(app);
		// With no MAC either, a generated id of 13 digits followed by 3 lowercase letters or
		// digits is returned.
		assertTrue(made, made.matches("\\d{13}[a-z0-9]{3}"));
		shadowOf(info).setMacAddress("02:00:00:00:00:00"); // 新系统给每个应用的同一占位地址
		// The placeholder MAC is rejected like a missing one, and the same generated id comes back
		// because it was saved in SAVE_IMEI under UDID.
		assertEquals(made, DeviceInfo.getDeviceId(app));
		assertEquals(made, app.getSharedPreferences("SAVE_IMEI", 0).getString("UDID", null));
		ShadowBuild.setModel("M-7");
		ShadowBuild.setManufacturer("Maker");
		ShadowBuild.setVersionRelease("9.1");
		// Model, maker and release come from Build; the SDK level is that of the platform
		// Robolectric runs, here 35.
		assertEquals(Arrays.asList("M-7", "Maker", "9.1", "35"), Arrays.asList(DeviceInfo.getModel(),
				DeviceInfo.getManufacturer(), DeviceInfo.getOsVersion(), DeviceInfo.getSdkVersion()));
		ScreenSize size = DeviceInfo.getScreenMetrics(app);
		// 320 × 470 is Robolectric's default screen at mdpi.
		assertEquals(320, field(size, "width"));
		assertEquals(470, field(size, "height"));
	}

	@Test
	public void libraryCallsWorkAsCallersMakeThem() throws Exception {
		PackageInfo user = new PackageInfo(), system = new PackageInfo();
		user.packageName = "com.example.notes";
		system.packageName = "com.example.system";
		user.applicationInfo = new ApplicationInfo();
		system.applicationInfo = new ApplicationInfo();
		// Only the second package is marked as a system app.
		system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		shadowOf(app.getPackageManager()).installPackage(user);
		shadowOf(app.getPackageManager()).installPackage(system);
		// Passing false leaves system packages out. The app under test is installed too, so the
		// sorted list has two names.
		assertEquals(Arrays.asList("com.example.notes", "com.solnerel.coupon.api"),
				Arrays.stream(PackageUtils.getInstalledUserPackages(app, false).split(",")).sorted().toList());
		// isPackageInstalled also finds system packages; unknown and empty names give false.
		assertTrue(PackageUtils.isPackageInstalled(app, "com.example.system"));
		assertFalse(PackageUtils.isPackageInstalled(app, "com.example.none") || PackageUtils.isPackageInstalled(app, ""));

		SharedPrefs.putString(app, "p", "s", "v");
		SharedPrefs.putInt(app, "p", "i", 3);
		SharedPrefs.putBoolean(app, "p", "b", true);
		assertEquals("v", SharedPrefs.getString(app, "p", "s"));
		SharedPrefs.remove(app, "p", "s");
		// After remove, the getString without a default returns "0", while the overload returns
		// the default it is given.
		assertEquals("0", SharedPrefs.getString(app, "p", "s"));
		assertEquals("d", SharedPrefs.getString(app, "p", "s", "d"));
		assertEquals(3, app.getSharedPreferences("p", 0).getInt("i", 0));
		assertTrue(app.getSharedPreferences("p", 0).getBoolean("b", false));

		String url = "http://ad.example/cover/note.png";
		File file = stored(url);
		String dir = file.getParent() + "/";
		// The last argument becomes the file's modification time, checked two lines below.
		assertTrue(BitmapFiles.saveBitmap(dir, file.getName(), Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888), 1500000000000L));
		assertTrue(BitmapFiles.fileExistsInDir(dir, file.getName()));
		assertEquals(1500000000000L, file.lastModified());
		assertEquals(8, BitmapFiles.loadBitmap(file.getPath()).getWidth());

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationHelper helper = NotificationHelper.getInstance(app);
		// Notification 7 gets url, whose file was just written as an 8-pixel-wide bitmap, so its
		// icon shows that image; notification 8 has no url.
		helper.showNotification(7, 0, "tick", "title", "text", new Intent(app, SA.class), 0, url);
		helper.showNotification(8, 0, "tick", "title", "text", new Intent(app, SA.class), 0, null);
		Notification n = shadowOf(nm).getNotification(7);
		assertNotNull(shadowOf(nm).getNotification(8)); // 没有图片也显示
		// Inflates the notification's custom RemoteViews to read the icon it would show.
		View shown = n.contentView.apply(app, new FrameLayout(app));
		assertEquals(8, bitmap(shown.findViewById(android.R.id.icon)).getWidth());
		helper.cancelNotification(7);
		assertNull(shadowOf(nm).getNotification(7));

		assertSame(LocationHolder.getInstance(), LocationHolder.getInstance());
		// A fresh LocationHolder reports zero latitude and longitude.
		assertEquals(0.0, LocationHolder.getInstance().getLatitude() + LocationHolder.getInstance().getLongitude(), 0);
		assertSame(ImageLoader.getInstance(), ImageLoader.getInstance());
	}
}
