// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

/** A transit plan: its length in meters. */
public class MKTransitRoutePlan {
	private final int distance;

	MKTransitRoutePlan(int distance) {
		this.distance = distance;
	}

	public int getDistance() {
		return distance;
	}
}
