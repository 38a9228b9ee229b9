/*
 * Checks that CouponUtils opens the page a reachable short link redirects to, and that a ping
 * reaches the service whose received paths StubServer records. Each test starts from
 * TestSupport.setUp.
 */
package com.solnerel.coupon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservice.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CouponUtilsTest {

	@Before
	public void setUp() {
		TestSupport.setUp();
	}

	// 不可达的短链接（端口1，直连被拒）什么也不打开，只有可达的打开它跳转到的地址
	@Test
	public void fetchInBackgroundOpensTheAddressBehindTheShortLink() {
		Application app = RuntimeEnvironment.getApplication();
		// The unreachable link goes first; the assertNull at the end then shows it started
		// nothing, leaving exactly one started activity.
		new CouponUtils().fetchInBackground(app, "http://127.0.0.1:1/s/shop1");
		new CouponUtils().fetchInBackground(app, "http://service.example/s/shop1");
		Intent[] next = new Intent[1];
		// The one-slot array lets the lambda keep the intent it polled, since a lambda can only
		// write through an effectively final holder.
		TestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, next[0].getAction());
		assertEquals("market://details?id=com.example.shop", next[0].getDataString());
		assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void pingUrlReachesTheService() {
		new CouponUtils().pingUrl("http://service.example/ping?from=couponutilstest");
		TestSupport.waitFor(() -> StubServer.requests().contains("/ping?from=couponutilstest"));
	}
}
