/*
 * Every logging call is a no-op, because each method body is empty.
 */
package com.lorvilix.coverscreen.icons;

public final class Logger {
	private static boolean enabled = false;

	public static void logError(Exception e) {
	}

	public static void logInfo(String msg) {
	}

	public static void logDebug(String msg) {
	}
}
