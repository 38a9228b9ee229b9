/*
 * Wraps SharedPreferences reads and writes. Each call opens the named file in private mode and
 * commits writes synchronously.
 */
package com.lorvilix.coverscreen.icons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simplify the get and put methods for SharedPreference for the app
 */
public final class SharedPrefs {

	public static String getString(Context context, String name, String key) {
		// A missing key returns the string "0", not null.
		return getString(context, name, key, "0");
	}

	public static String getString(Context context, String name, String key,
			String defValue) {
		SharedPreferences sp = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	public static void putInt(Context context, String name, String key,
			int value) {
		SharedPreferences sp = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		// commit blocks until the value is written; its success result is discarded.
		sp.edit().putInt(key, value).commit();
	}

	public static void putBoolean(Context context, String name, String key,
			boolean value) {
		SharedPreferences sp = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}

	/**
	 * Removing a key that does not exist leaves the file unchanged.
	 */
	public static void remove(Context context, String name, String key) {
		SharedPreferences sp = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		sp.edit().remove(key).commit();
	}

	public static void putString(Context context, String name, String key,
			String value) {
		SharedPreferences sp = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		// A null value is passed to putString as is.
		sp.edit().putString(key, value).commit();
	}
}
