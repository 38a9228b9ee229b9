// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.location;

/** The position that LocationClient reports: set it here. */
class Position {
	static final String CITY = "青禾市";
	static final String ADDRESS = "青禾市文化路18号";
	static final double LATITUDE = 30.280000;
	static final double LONGITUDE = 120.160000;
}
