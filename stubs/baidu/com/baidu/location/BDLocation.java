// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.location;

/** A location fix: always the one set in Position. */
public class BDLocation {
	public String getCity() {
		return Position.CITY;
	}

	public String getAddrStr() {
		return Position.ADDRESS;
	}

	public double getLatitude() {
		return Position.LATITUDE;
	}

	public double getLongitude() {
		return Position.LONGITUDE;
	}
}
