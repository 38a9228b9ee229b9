/*
 * Reads device and build facts: manufacturer, model, SDK and OS version strings, Wi-Fi MAC and
 * BSSID, screen size, and a device id. Most getters catch any exception and return "" or null
 * instead of throwing. getDeviceId chains through several sources and persists a generated id in
 * SharedPreferences under "SAVE_IMEI"/"UDID".
 */
package com.lorvilix.coverscreen.icons;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DeviceInfo {
	/**
	 * Returns "" if reading the build field throws.
	 */
	public static String getManufacturer() {
		String s = "";
		try {
			s = Build.MANUFACTURER;
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * Falls back in order: telephony device id, then Wi-Fi MAC (not the placeholder
	 * 02:00:00:00:00:00 that current systems report to every app), then a stored value, then a new id
	 * made from the current millis plus 3 random characters. The new id is saved so later calls
	 * return the same value.
	 */
	public static String getDeviceId(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A null TelephonyManager or a refused call throws here, is caught, and leaves imei
			// null.
			imei = tm.getDeviceId();
		} catch (Exception e) {
		}

		if (StringUtils.isEmpty(imei))
			imei = getMacAddress(context);

		if (StringUtils.isEmpty(imei) || "02:00:00:00:00:00".equals(imei)) {
			imei = context.getSharedPreferences("SAVE_IMEI",
					Context.MODE_PRIVATE).getString("UDID", null);
			if (StringUtils.isEmpty(imei)) {
				// Creates a 13-digit millisecond count followed by three characters from
				// StringUtils.randomString.
				imei = System.currentTimeMillis()
						+ StringUtils.randomString(3);
				// commit writes synchronously, so the id is stored before it is returned.
				context.getSharedPreferences("SAVE_IMEI", Context.MODE_PRIVATE)
						.edit().putString("UDID", imei).commit();
			}
		}

		return imei;
	}

	public static String getModel() {
		String s = "";
		try {
			s = Build.MODEL;
		} catch (Exception e) {
		}
		return s;
	}

	public static String getMacAddress(Context context) {
		String ma = null;
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// Any failure, including a null WifiManager or connection info, leaves the result
			// null.
			ma = wifiManager.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
		}
		return ma;
	}

	public static String getSdkVersion() {
		String s = "";
		try {
			// Returns the SDK level as a String field, not the int SDK_INT.
			s = android.os.Build.VERSION.SDK;
		} catch (Exception ex) {
		}
		return s;
	}

	public static String getBssid(Context context) {
		String bssid = null;
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			bssid = wifi.getConnectionInfo().getBSSID();
		} catch (Exception e) {
		}
		return bssid;
	}

	/**
	 * There is no try/catch here, unlike the other getters; width and height are in pixels for the
	 * default display.
	 */
	public static ScreenSize getScreenMetrics(Context context) {
		ScreenSize ss = new ScreenSize();
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);
		ss.width = metrics.widthPixels;
		ss.height = metrics.heightPixels;
		return ss;
	}

	public static String getOsVersion() {
		String s = "";
		try {
			s = android.os.Build.VERSION.RELEASE;
		} catch (Exception ex) {
		}
		return s;
	}
}
