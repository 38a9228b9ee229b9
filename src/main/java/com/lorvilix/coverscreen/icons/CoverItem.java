/*
 * Holds the six fields of one feed line, in the order FeedLoadThread passes them from the split
 * line.
 */
package com.lorvilix.coverscreen.icons;

/**
 * One card of the cover screen, as read from a line of the feed.
 */
public final class CoverItem {
	/**
	 * There are no setters, so an item never changes after its constructor runs.
	 */
	private String type;
	private String title;
	private String appName;
	private String subtitle;
	private String imageUrl;
	private String iconUrl;

	public CoverItem(String type, String title, String appName,
			String subtitle, String imageUrl, String iconUrl) {
		this.type = type;
		this.title = title;
		this.appName = appName;
		this.subtitle = subtitle;
		this.imageUrl = imageUrl;
		this.iconUrl = iconUrl;
	}

	public final String getType() {
		return type;
	}

	public final String getTitle() {
		return title;
	}

	public final String getAppName() {
		return appName;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getIconUrl() {
		return iconUrl;
	}
}
