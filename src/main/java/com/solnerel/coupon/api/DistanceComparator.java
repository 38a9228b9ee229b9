/*
 * Orders POIs by their straight-line distance in meters from the shared PoiSearchMap.myLocation,
 * using the listener's distanceMeters. Both compared objects must be MKPoiInfo.
 */
package com.solnerel.coupon.api;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.Comparator;

/**
 * 自定义距离比较器
 * 
 */
class DistanceComparator implements Comparator<Object> {
	final PoiSearchListener listener;
	DistanceComparator(PoiSearchListener listener){
		this.listener = listener;
	}
	@Override
	public int compare(Object lhs, Object rhs) {

		// Points are stored as integer microdegrees, so dividing by 1E6 gives degrees. Each
		// distance is cut to whole meters before the subtraction, so POIs at 120.4 m and 120.9 m
		// compare equal (120 - 120 = 0).
		return (int) listener.distanceMeters(PoiSearchMap.myLocation.getLatitudeE6() / 1E6, PoiSearchMap.myLocation
				.getLongitudeE6() / 1E6, ((MKPoiInfo) lhs).pt
				.getLatitudeE6() / 1E6, ((MKPoiInfo) lhs).pt
				.getLongitudeE6() / 1E6)
				- (int) listener.distanceMeters(PoiSearchMap.myLocation.getLatitudeE6() / 1E6, PoiSearchMap.myLocation
						.getLongitudeE6() / 1E6, ((MKPoiInfo) rhs).pt
						.getLatitudeE6() / 1E6, ((MKPoiInfo) rhs).pt
						.getLongitudeE6() / 1E6);

	}

}
