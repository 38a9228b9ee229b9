// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
package com.baidu.location;

/** The position that LocationClient reports: set it here. */
class Position {
	static final String CITY = "青禾市";
	static final String ADDRESS = "青禾市文化路18号";
	static final double LATITUDE = 30.280000;
	static final double LONGITUDE = 120.160000;
}
