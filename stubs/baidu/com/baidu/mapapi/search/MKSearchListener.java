// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

public interface MKSearchListener {
	void onGetAddrResult(MKAddrInfo info, int error);

	void onGetBusDetailResult(MKBusLineResult result, int error);

	void onGetDrivingRouteResult(MKDrivingRouteResult result, int error);

	void onGetPoiDetailSearchResult(int type, int error);

	void onGetPoiResult(MKPoiResult result, int type, int error);

	void onGetShareUrlResult(MKShareUrlResult result, int type, int error);

	void onGetSuggestionResult(MKSuggestionResult result, int error);

	void onGetTransitRouteResult(MKTransitRouteResult result, int error);

	void onGetWalkingRouteResult(MKWalkingRouteResult result, int error);
}
