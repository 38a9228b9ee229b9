/*
 * Plain holder for a display's pixel width and height, filled by DeviceInfo.getScreenMetrics.
 */
package com.lorvilix.coverscreen.icons;

public final class ScreenSize {
	int width = 0;
	int height = 0;
}
