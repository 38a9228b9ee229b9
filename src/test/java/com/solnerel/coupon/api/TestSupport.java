/*
 * Shared Robolectric helpers: setUp starts StubServer and reports external storage as mounted.
 * waitFor repeatedly idles the main looper so results posted from background threads get
 * delivered, then polls a condition every 20 ms until it returns true or 15 s have passed.
 */
package com.solnerel.coupon.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.Assert;
import org.robolectric.shadows.ShadowEnvironment;

import stubservice.StubServer;

/**
 * 测试公用：启动替身服务，挂载外部存储，等待后台线程的结果。
 */
public final class TestSupport {

	public static void setUp() {
		StubServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Runs the main looper until the condition holds; fails after 15 s. */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					Assert.fail("condition not met in 15 s");
				}
				Thread.sleep(20);
			}
		} catch (RuntimeException | Error e) {
			// Assertion failures pass through unwrapped; checked exceptions become AssertionError
			// below.
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
