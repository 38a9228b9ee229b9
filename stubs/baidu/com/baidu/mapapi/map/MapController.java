// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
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
		center = point;
	}

	public void setZoom(float level) {
		zoom = level;
	}
}
