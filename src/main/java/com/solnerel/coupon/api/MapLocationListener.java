/*
 * Handles the first location result for PoiSearchMap by writing its fields and statics, centring
 * the map, then starting the nearby search through its MKSearch.
 */
package com.solnerel.coupon.api;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/*
 * 定位后把地图移到当前位置，并搜索附近的门店
 */
class MapLocationListener implements BDLocationListener {
	final PoiSearchMap map;

	MapLocationListener(PoiSearchMap map) {
		this.map = map;
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		// Stopping on the first usable result means one centre and one search per screen; a null
		// location leaves the client running to try again.
		map.locationClient.stop();
		map.city = location.getCity();
		map.locationData.latitude = location.getLatitude();
		map.locationData.longitude = location.getLongitude();
		// GeoPoint takes microdegrees, so 39.915 degrees becomes 39915000 after the 1E6 multiply
		// and int cast.
		PoiSearchMap.myLocation = new GeoPoint((int) (location.getLatitude() * 1E6),
				(int) (location.getLongitude() * 1E6));
		PoiSearchMap.mapView.getController().setCenter(PoiSearchMap.myLocation);
		// 搜索5公里内的门店
		map.mkSearch.poiSearchNearBy(map.keyword, PoiSearchMap.myLocation, 5000);
	}
}
