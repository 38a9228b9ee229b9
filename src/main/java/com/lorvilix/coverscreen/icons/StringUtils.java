/*
 * Small string helpers: a null-or-empty test and a generator of random strings made of lower-case
 * letters and digits.
 */
package com.lorvilix.coverscreen.icons;

import java.util.Random;

public final class StringUtils {
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * n random lower-case letters and digits.
	 */
	public static String randomString(int n) {
		// A fresh Random on each call; an n of 0 or less returns an empty string.
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
