/*
 * Map overlay of POI markers whose item indexes line up with PoiSearchMap.poiList. Tapping marker
 * i anchors the shared popup view at that point, records the selected uid and point in
 * PoiSearchMap's static fields, and shows the POI name. The detail entry appears only when that
 * POI has catering details. Tapping anywhere else hides the popup.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

class PoiOverlay extends ItemizedOverlay {

	final PoiSearchMap searchMap;
	public List items = new ArrayList();

	public PoiOverlay(PoiSearchMap searchMap, Drawable marker, MapView mapView) {
		super(marker, mapView);
		this.searchMap = searchMap;
	}

	@Override
	protected boolean onTap(int i) {
		GeoPoint pt = getItem(i).getPoint();
		// 81: 底部居中
		PoiSearchMap.mapView.updateViewLayout(searchMap.popupView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, pt,
				81));
		// The same index i is used for the overlay item and for poiList, so both must be filled in
		// the same order.
		PoiSearchMap.selectedUid = ((MKPoiInfo) PoiSearchMap.poiList.get(i)).uid;
		PoiSearchMap.selectedPoint = getItem(i).getPoint();
		searchMap.popupView.setVisibility(View.VISIBLE);
		searchMap.nameText.setText(((MKPoiInfo) PoiSearchMap.poiList.get(i)).name);
		/* 判断是否有美食信息，如果有则显示详情入口 */
		if (((MKPoiInfo) PoiSearchMap.poiList.get(i)).hasCaterDetails) {
			searchMap.detailView.setVisibility(View.VISIBLE);
		} else {
			searchMap.detailView.setVisibility(View.GONE);
		}
		// Returning true marks the tap as handled.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		searchMap.popupView.setVisibility(View.GONE);
		return super.onTap(pt, mapView);
	}

}
