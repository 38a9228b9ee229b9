// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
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
