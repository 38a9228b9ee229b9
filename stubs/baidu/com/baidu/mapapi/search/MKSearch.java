// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * No search server: POIs come from the list in Pois, a route is one plan straight from start to
 * end. Answers reach the listener on the main thread; error 100 (nothing found) with no result.
 */
public class MKSearch {
	static final int NOT_FOUND = 100;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** POIs whose name holds key, within radius meters of pt. */
	public int poiSearchNearBy(String key, GeoPoint pt, int radius) {
		ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
		for (int i = 0; i < Pois.ALL.length; i++) {
			MKPoiInfo info = new MKPoiInfo();
			info.uid = "poi" + i;
			info.name = (String) Pois.ALL[i][0];
			info.pt = new GeoPoint((int) ((Double) Pois.ALL[i][1] * 1E6), (int) ((Double) Pois.ALL[i][2] * 1E6));
			info.hasCaterDetails = (Boolean) Pois.ALL[i][3];
			if (info.name.contains(key) && distance(pt, info.pt) <= radius) {
				found.add(info);
			}
		}
		post(SearchReply.POI, found.isEmpty() ? null : new MKPoiResult(found));
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		post(SearchReply.DRIVING, found(start, end) ? new MKDrivingRouteResult(start, plan(start, end)) : null);
		return 0;
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		post(SearchReply.TRANSIT, found(start, end)
				? new MKTransitRouteResult(start, new MKTransitRoutePlan(plan(start, end).getDistance())) : null);
		return 0;
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		post(SearchReply.WALKING, found(start, end) ? new MKWalkingRouteResult(start, plan(start, end)) : null);
		return 0;
	}

	/** A route needs both ends placed. */
	private static boolean found(MKPlanNode start, MKPlanNode end) {
		return start.pt != null && end.pt != null;
	}

	private static MKRoutePlan plan(MKPlanNode start, MKPlanNode end) {
		// The length here is the straight line between the ends, truncated to metres. The real
		// route searches give the length along the route.
		return new MKRoutePlan((int) distance(start.pt, end.pt));
	}

	private static float distance(GeoPoint a, GeoPoint b) {
		float[] results = new float[1];
		Location.distanceBetween(a.getLatitudeE6() / 1E6, a.getLongitudeE6() / 1E6,
				b.getLatitudeE6() / 1E6, b.getLongitudeE6() / 1E6, results);
		return results[0];
	}

	private void post(int kind, Object result) {
		handler.post(new SearchReply(listener, kind, result, result == null ? NOT_FOUND : 0));
	}
}
