/*
 * A LocationListener that copies each new fix into its LocationHolder. Provider and status
 * callbacks do nothing.
 */
package com.lorvilix.coverscreen.icons;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdater implements LocationListener {
	private LocationHolder holder;

	LocationUpdater(LocationHolder holder) {
		this.holder = holder;
	}

	/**
	 * The two fields are written separately, so a reader between the two writes can see the new
	 * latitude paired with the old longitude.
	 */
	public final void onLocationChanged(Location location) {
		this.holder.latitude = location.getLatitude();
		this.holder.longitude = location.getLongitude();
	}

	/**
	 * Provider and status changes are ignored; the holder keeps its last coordinates.
	 */
	public final void onProviderDisabled(String provider) {
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
