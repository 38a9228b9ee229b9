/*
 * Drives the app from its first screen, polling for up to 60 s. Each pass idles the main looper,
 * gathers the visible non-empty texts of the current activity plus any showing dialog, and prints
 * them when they differ from the last line. A started activity with an explicit component replaces
 * the current one; on the intro screen the pager jumps to index 3 and that page gets a touch. The
 * test passes once ActivityMain's coupon adapter has an entry and fails at the deadline.
 */
package com.solnerel.coupon.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (README): starts the stand-in service, opens ActivityIndex as the host would,
 * lets the main looper and the loaders run, follows each screen the app opens (touching the intro's
 * last page as a person would) and prints what each screen shows, until the main screen lists the
 * shops.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.setUp();
		Activity current = Robolectric.buildActivity(ActivityIndex.class).setup().get();
		// Last printed line; screens that have not changed are not printed again.
		String shown = null;
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder texts = new StringBuilder();
			collect(current.getWindow().getDecorView(), texts);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				texts.append(" | dialog: ").append(shadowOf(dialog).getTitle()).append(" ").append(shadowOf(dialog).getMessage());
			}
			String line = "[" + current.getClass().getSimpleName() + "]" + texts;
			if (!line.equals(shown)) {
				System.out.println(line);
				shown = line;
			}
			if (current instanceof ActivityMain && ((ActivityMain) current).couponAdapter.getCount() > 0) {
				return;
			}
			Intent next = shadowOf(current).getNextStartedActivity();
			// Intents without a component are not followed.
			if (next != null && next.getComponent() != null) {
				// Building with the intent lets the new activity see it through getIntent; the
				// previous activity is left as it is.
				current = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				continue;
			}
			if (current instanceof ActivityIntroduce) {
				ViewPager pager = (ViewPager) current.findViewById(R.id.intro_pager);
				pager.setCurrentItem(3);
				View last = (View) ((IntroPagerAdapter) pager.getAdapter()).pageViews.get(3);
				// A single ACTION_DOWN at (1,1) serves as the tap; no ACTION_UP follows.
				last.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			}
			// The pause lets background loaders post their results before the next idle.
			Thread.sleep(50);
		}
		throw new AssertionError("the main screen did not list the shops");
	}

	private static void collect(View view, StringBuilder texts) {
		// Hidden views and their whole subtrees are skipped; texts are gathered depth-first in
		// child order.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
