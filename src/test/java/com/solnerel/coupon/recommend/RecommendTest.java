/*
 * Robolectric tests of the recommend activity against the server that StubServer starts: the
 * loaded list and its row icons, the market and direct-download buttons of the item dialog, busy,
 * failed and error-answer downloads, and the back key. Most tests call open() first, which waits
 * for the list adapter. tap() drives an item dialog but leaves later download messages unrun, so
 * the popup can be checked mid-download.
 */
package com.solnerel.coupon.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerel.coupon.api.R;
import com.solnerel.coupon.api.TestSupport;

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
public class RecommendTest {
	/**
	 * Activity under test; each test builds a fresh one.
	 */
	private recommend a;

	@Before
	public void setUp() {
		TestSupport.setUp();
	}

	private void open() {
		a = Robolectric.buildActivity(recommend.class).setup().get();
		// Waiting for a non-null adapter lets each test start once the list is in place.
		TestSupport.waitFor(() -> a.listView.getAdapter() != null);
	}

	// 点一个软件，按对话框的按钮；直接下载时一开始下载就停，线程的消息留在队列里
	private AlertDialog tap(int position, int button) {
		a.listView.performItemClick(null, position, position);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		// runOneTask is used rather than idle because the loop must stop at the first task after
		// canDownload turns false or the dialog closes; this keeps progress and completion
		// messages queued.
		while (d.isShowing() && a.canDownload) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		return d;
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void listsTheAppsWithoutItself() {
		open();
		RecommendAdapter ad = (RecommendAdapter) a.listView.getAdapter();
		assertEquals(2, ad.getCount());
		assertEquals(View.GONE, a.findViewById(R.id.progressbars).getVisibility());
		// The first getView starts the icon load for row 1. A second call, made after the cache is
		// filled, gets a row holding the cached drawable.
		ad.getView(1, null, a.listView);
		TestSupport.waitFor(() -> ad.imageCache.get(1) != null); // 图标已下载
		View row = ad.getView(1, null, a.listView);
		assertEquals("天气早知道", ((TextView) row.findViewById(R.id.pname)).getText().toString());
		assertFalse(((TextView) row.findViewById(R.id.pinfo)).getText().toString().isEmpty());
		assertSame(ad.imageCache.get(1), ((ImageView) row.findViewById(R.id.iconimg)).getDrawable());
	}

	@Test
	public void unreachableListGivesNoDataMessage() {
		// Port 1 makes the list request fail. The finally block resets the property to 80 so later
		// tests in the same JVM reach the server.
		System.setProperty("http.proxyPort", "1");
		try {
			a = Robolectric.buildActivity(recommend.class).setup().get();
			TestSupport.waitFor(() -> "没有获取到数据！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("http.proxyPort", "80");
		}
	}

	@Test
	public void marketDownloadOpensTheMarket() {
		open();
		tap(0, DialogInterface.BUTTON_POSITIVE);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.example.notes", i.getDataString());
	}

	@Test
	public void directDownloadSavesAndInstalls() {
		open();
		tap(0, DialogInterface.BUTTON_NEUTRAL);
		PopupWindow p = popup();
		assertTrue(p.isShowing());
		a.listView.performItemClick(null, 1, 1); // 下载中再点
		assertEquals("有程序正在后台下载，请稍后下载！", ShadowToast.getTextOfLatestToast());
		Intent[] next = new Intent[1];
		// A one-element array lets the lambda hand out the intent it fetched.
		TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		File apk = new File(a.downloadDir, "notes.apk");
		assertEquals(Uri.fromFile(apk), next[0].getData());
		assertEquals("application/vnd.android.package-archive", next[0].getType());
		// The saved file must be as long as stubs/data/apk/notes.apk.
		assertEquals(new File("stubs/data/apk/notes.apk").length(), apk.length());
		assertEquals(100, a.progressBar.getProgress());
		assertFalse(p.isShowing());
	}

	@Test
	public void failedDownloadLetsANewOneStartAndCancelClosesThePopup() throws Exception {
		open();
		File dir = new File(a.downloadDir); // 下载目录被一个文件占住，保存失败
		// Parents are made first so createNewFile can put a plain file where the download
		// directory should be.
		dir.getParentFile().mkdirs();
		dir.createNewFile();
		AlertDialog first = tap(0, DialogInterface.BUTTON_NEUTRAL);
		popup().getContentView().findViewById(R.id.BtnCancel).performClick();
		assertFalse(popup().isShowing());
		TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null); // 下载失败的提示
		assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
		assertTrue(a.canDownload);
		a.listView.performItemClick(null, 0, 0);
		// A fresh dialog appears for the next tap, and nothing was installed.
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void errorAnswerIsNotSavedOrInstalled() {
		open();
		// Starts the download directly, skipping the item dialog.
		a.showDownloadPopup("http://files.example/apk/gone.apk"); // 服务上没有：404
		TestSupport.waitFor(() -> "下载失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(new File(a.downloadDir, "gone.apk").exists());
	}

	@Test
	public void backClosesTheScreen() {
		// Back is sent without waiting for the list to load.
		a = Robolectric.buildActivity(recommend.class).setup().get();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}
}
