// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

/** A driving or walking plan: one route, its length in meters. */
public class MKRoutePlan {
	private final MKRoute route = new MKRoute();
	private final int distance;

	MKRoutePlan(int distance) {
		this.distance = distance;
	}

	public MKRoute getRoute(int i) {
		return route;
	}

	public int getDistance() {
		return distance;
	}
}
