/*
 * Shares the last known latitude and longitude through a lazily created single instance.
 * LocationUpdater writes the package-private fields directly.
 */
package com.lorvilix.coverscreen.icons;

public final class LocationHolder {
	/**
	 * Both coordinates stay 0.0 until a location update arrives.
	 */
	double latitude = 0.000000D;
	double longitude = 0.000000D;
	private static LocationHolder instance;

	public LocationHolder() {
		new LocationUpdater(this);
	}

	public static LocationHolder getInstance() {
		if (instance == null)
			instance = new LocationHolder();
		return instance;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
