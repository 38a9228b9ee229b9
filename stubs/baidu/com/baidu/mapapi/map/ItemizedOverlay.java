// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** Markers kept in order; a tap on marker i calls onTap(i). */
public class ItemizedOverlay extends Overlay {
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public OverlayItem getItem(int i) {
		return items.get(i);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int i) {
		return false;
	}

	public boolean onTap(GeoPoint pt, MapView mapView) {
		return false;
	}
}
