// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

import java.util.ArrayList;

/** One result set (no multi-result, no city list). */
public class MKPoiResult {
	private final ArrayList<MKPoiInfo> pois;

	MKPoiResult(ArrayList<MKPoiInfo> pois) {
		this.pois = pois;
	}

	public ArrayList<MKPoiResult> getMultiPoiResult() {
		return null;
	}

	public int getCurrentNumPois() {
		return pois.size();
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return pois;
	}

	public int getCityListNum() {
		return 0;
	}

	public MKCityListInfo getCityListInfo(int i) {
		return null;
	}
}
