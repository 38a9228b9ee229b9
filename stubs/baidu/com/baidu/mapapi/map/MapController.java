// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Keeps the centre and zoom; moving is immediate. */
public class MapController {
	GeoPoint center;
	float zoom;

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		// Immediate here; the real SDK animates.
		center = point;
	}

	public void setZoom(float level) {
		zoom = level;
	}
}
