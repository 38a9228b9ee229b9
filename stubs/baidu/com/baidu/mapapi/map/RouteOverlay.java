// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

/** A driving or walking route layer. */
public class RouteOverlay extends Overlay {
	MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}
}
