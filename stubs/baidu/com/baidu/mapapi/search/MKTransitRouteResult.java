// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

/** One plan from the start node. */
public class MKTransitRouteResult {
	private final MKPlanNode start;
	private final MKTransitRoutePlan plan;

	MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan plan) {
		this.start = start;
		this.plan = plan;
	}

	/**
	 * Ignores the index, unlike the Baidu SDK, which returns the plan at that index.
	 */
	public MKTransitRoutePlan getPlan(int i) {
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
