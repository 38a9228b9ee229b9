package com.lorvilix.coverscreen.icons;

/**
 * Names of the icons shipped beside these classes, and of the image folder.
 */
public final class ConfigKeys {
	/**
	 * Names relative to IconLoader's package, as loadIcon resolves them.
	 */
	public static final String DOWNLOAD_ICON = "download.png";
	public static final String OPEN_ICON = "open.png";
	public static final String CLOSE_ICON = "close.png";
	public static final String IMAGE_DIR = "images";
}
