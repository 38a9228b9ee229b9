// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
}
