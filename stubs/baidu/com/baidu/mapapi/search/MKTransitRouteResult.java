// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
package com.baidu.mapapi.search;

/** One plan from the start node. */
public class MKTransitRouteResult {
	private final MKPlanNode start;
	private final MKTransitRoutePlan plan;

	MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan plan) {
		this.start = start;
		this.plan = plan;
	}

	public MKTransitRoutePlan getPlan(int i) {
		return plan;
	}

	public MKPlanNode getStart() {
		return start;
	}
}
