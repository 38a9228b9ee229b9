// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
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
