// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

/** Hands one search answer to the listener (posted to the main thread). */
class SearchReply implements Runnable {
	static final int POI = 0;
	static final int DRIVING = 1;
	static final int TRANSIT = 2;
	static final int WALKING = 3;
	final MKSearchListener listener;
	final int kind;
	final Object result;
	final int error;

	SearchReply(MKSearchListener listener, int kind, Object result, int error) {
		this.listener = listener;
		this.kind = kind;
		this.result = result;
		this.error = error;
	}

	@Override
	public void run() {
		if (kind == POI) {
			listener.onGetPoiResult((MKPoiResult) result, 0, error);
		} else if (kind == DRIVING) {
			listener.onGetDrivingRouteResult((MKDrivingRouteResult) result, error);
		} else if (kind == TRANSIT) {
			listener.onGetTransitRouteResult((MKTransitRouteResult) result, error);
		} else {
			listener.onGetWalkingRouteResult((MKWalkingRouteResult) result, error);
		}
	}
}
