/*
 * Receives the map search callbacks for PoiSearchMap and draws their results on its static map
 * view. A POI result replaces every overlay with a PoiOverlay of markers plus a location overlay,
 * rebuilds the static poiList in marker order, and pans to the nearest POI. A walking, driving or
 * transit result replaces the overlays with the first plan's route, hides the popup and the result
 * list, closes the progress dialog and shows the total distance. Failures show a toast instead.
 * The address, bus-line, POI-detail, share-URL and suggestion callbacks do nothing.
 */
package com.solnerel.coupon.api;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

import java.util.ArrayList;
import java.util.Collections;

public class PoiSearchListener implements MKSearchListener{

	/**
	 * The activity that receives the toasts, view changes and dialog dismissal.
	 */
	final PoiSearchMap map;
	public PoiSearchListener(PoiSearchMap map){
		this.map = map;		
	}
	/**
	 * 求两个坐标点之间的距离
	 * 
	 * @param lat1
	 * @param lon1
	 * @param lat2
	 * @param lon2
	 * @return 距离，单位米
	 * 
	 */
	public double distanceMeters(double lat1, double lon1, double lat2,
			double lon2) {
		// Location.distanceBetween writes the distance in meters into results[0]; a one-element
		// array requests only the distance.
		float[] results = new float[1];
		Location.distanceBetween(lat1, lon1, lat2, lon2, results);
		return results[0];
	}	
	@Override
	public void onGetAddrResult(MKAddrInfo info, int error) {
		}
	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {		
	}
	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// A nonzero error code and a null result both count as failure. The progress dialog is
		// closed on this path too, so it does not stay on screen.
		if (error != 0 || res == null) {
			Toast.makeText(map, "抱歉，您的附近未找到" + map.keyword + "！", Toast.LENGTH_SHORT)
					.show();
			if (map.dialog != null) {
				map.dialog.dismiss();
			}
			return;
		}
		RouteOverlay routeOverlay = new RouteOverlay(map, PoiSearchMap.mapView);
		// Only the first route of the first plan is drawn.
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		// Clearing before adding removes earlier POI markers and routes, so this route is the only
		// overlay.
		PoiSearchMap.mapView.getOverlays().clear();
		PoiSearchMap.mapView.getOverlays().add(routeOverlay);
		PoiSearchMap.mapView.refresh();
		PoiSearchMap.mapView.getController().animateTo(res.getStart().pt);
		// Hiding the popup and the result list leaves the distance text as the only route summary.
		map.popupView.setVisibility(View.GONE);
		map.resultView.setVisibility(View.GONE);
		if (map.dialog != null) {
			map.dialog.dismiss();
		}
		int distance = res.getPlan(0).getDistance();
		map.distanceText.setVisibility(View.VISIBLE);
		map.distanceText.setText("该线路总行程为" + distance + "米！");
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		// The error code is checked before null, so a failed search shows the "no shops nearby"
		// toast even when res is null.
		if (error != 0) {
			Toast.makeText(map, "抱歉，你的附近未找到商家", Toast.LENGTH_LONG).show();
			return;
		}
		if (res == null) {
			Toast.makeText(map, "抱歉，未找到结果！", Toast.LENGTH_LONG).show();
			return;
		}
		// A null list means the result is not split into groups; otherwise each element is one
		// group with its own POIs.
		ArrayList<MKPoiResult> list = res.getMultiPoiResult();
		if (list == null) {
			if (res.getCurrentNumPois() > 0) {
				map.popupView.setVisibility(View.GONE);
				// 清除原覆盖物
				PoiSearchMap.mapView.getOverlays().clear();
				PoiSearchMap.mapView.refresh();
				Drawable marker = map.getResources().getDrawable(
						R.drawable.map_btn_1);
				marker.setBounds(0, 0, marker.getIntrinsicWidth(),
						marker.getIntrinsicHeight());
				// Sorting by distance before adding items makes marker i the i-th nearest POI,
				// which matches PoiOverlay's index lookup. Both this sort and the min below read
				// PoiSearchMap.myLocation, so it must already be set.
				PoiSearchMap.poiList = res.getAllPoi();
				Collections.sort(PoiSearchMap.poiList, new DistanceComparator(this));
				PoiOverlay poiOverlay = new PoiOverlay(map, marker, PoiSearchMap.mapView);
				PoiSearchMap.mapView.getOverlays().add(poiOverlay);
				// 往覆盖物加Item
				for (int i = 0; i < PoiSearchMap.poiList.size(); i++) {
					MKPoiInfo info = PoiSearchMap.poiList.get(i);
					OverlayItem item = new OverlayItem(info.pt, "item1", "item1");
					poiOverlay.addItem(item);
				}
				// The location overlay is added after the POI overlay, so it sits last in the
				// overlay list.
				MyLocationOverlay locationOverlay = new MyLocationOverlay(
						PoiSearchMap.mapView);
				locationOverlay.setData(map.locationData);
				PoiSearchMap.mapView.getOverlays().add(locationOverlay);
				PoiSearchMap.mapView.refresh();
			} else if (res.getCityListNum() > 0) {
				String strInfo = "在";
				for (int i = 0; i < res.getCityListNum(); i++) {
					strInfo += res.getCityListInfo(i).city;
					strInfo += ",";
				}
				strInfo += "找到结果";
				Toast.makeText(map, strInfo, Toast.LENGTH_LONG).show();
			}
		} else {
			map.popupView.setVisibility(View.GONE);
			// 清除原覆盖物
			PoiSearchMap.mapView.getOverlays().clear();
			PoiSearchMap.mapView.refresh();
			Drawable marker = map.getResources().getDrawable(
					R.drawable.map_btn_1);
			marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker
					.getIntrinsicHeight());
			PoiOverlay poiOverlay = new PoiOverlay(map, marker, PoiSearchMap.mapView);
			PoiSearchMap.mapView.getOverlays().add(poiOverlay);
			// poiList collects every group's POIs in the order their markers are added.
			PoiSearchMap.poiList = new ArrayList<MKPoiInfo>();
			for (int i = 0; i < list.size(); i++) {
				MKPoiResult reslist = list.get(i);
				if (reslist.getCurrentNumPois() > 0) {
					Drawable ico;
					// Groups 0 to 9 each get their own icon from markerIcons; group 10 onward
					// falls back to the default marker.
					if (i < 10) {
						ico = map.getResources().getDrawable(map.markerIcons[i]);
					} else {
						ico = map.getResources().getDrawable(
								R.drawable.map_btn_1);
					}
					for (int j = 0; j < reslist.getAllPoi().size(); j++) {
						MKPoiInfo info = reslist.getAllPoi().get(j);
						OverlayItem item = new OverlayItem(info.pt, "item1",
								"item1");
						item.setMarker(ico);
						poiOverlay.addItem(item);

					}
					// A location overlay is added and the map refreshed once per non-empty group,
					// so three non-empty groups add three location overlays.
					MyLocationOverlay locationOverlay = new MyLocationOverlay(
							PoiSearchMap.mapView);
					locationOverlay.setData(map.locationData);
					PoiSearchMap.mapView.getOverlays().add(locationOverlay);
					PoiSearchMap.mapView.refresh();
					PoiSearchMap.poiList.addAll(reslist.getAllPoi());
				}
			}
		}
		// The map moves to the POI nearest to myLocation; poiList keeps its order, which matches
		// the markers' indexes.
		if (PoiSearchMap.poiList.size() > 0) {
			// 动画移动到最近的一家快餐厅
			PoiSearchMap.mapView.getController().animateTo(
					Collections.min(PoiSearchMap.poiList, new DistanceComparator(this)).pt);
			// The result list is shown only when poiList holds at least one POI.
			map.resultView.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(map, "没有找到结果", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		// As in the driving handler, the failure path closes the progress dialog.
		if (error != 0 || res == null) {
			Toast.makeText(map, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (map.dialog != null) {
				map.dialog.dismiss();
			}
			return;
		}
		// The transit overlay takes the whole first plan, whereas the walking and driving handlers
		// pass only that plan's first route.
		TransitOverlay routeOverlay = new TransitOverlay(map, PoiSearchMap.mapView);
		routeOverlay.setData(res.getPlan(0));
		PoiSearchMap.mapView.getOverlays().clear();
		PoiSearchMap.mapView.getOverlays().add(routeOverlay);
		PoiSearchMap.mapView.refresh();
		// 使地图移动到有效区域
		PoiSearchMap.mapView.getController().animateTo(res.getStart().pt);
		map.popupView.setVisibility(View.GONE);
		map.resultView.setVisibility(View.GONE);
		if (map.dialog != null) {
			map.dialog.dismiss();
		}
		// The plan's total distance in meters, as reported by the search result.
		int distance = res.getPlan(0).getDistance();
		map.distanceText.setVisibility(View.VISIBLE);
		map.distanceText.setText("该线路总行程为" + distance + "米！");
	}
	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		// Same flow as the driving handler, except that the failure toast does not include the
		// keyword.
		if (error != 0 || res == null) {
			Toast.makeText(map, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (map.dialog != null) {
				map.dialog.dismiss();
			}
			return;
		}
		RouteOverlay routeOverlay = new RouteOverlay(map, PoiSearchMap.mapView);
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		PoiSearchMap.mapView.getOverlays().clear();
		PoiSearchMap.mapView.getOverlays().add(routeOverlay);
		PoiSearchMap.mapView.refresh();
		// 使地图移动到有效区域
		PoiSearchMap.mapView.getController().animateTo(res.getStart().pt);
		map.popupView.setVisibility(View.GONE);
		map.resultView.setVisibility(View.GONE);
		if (map.dialog != null) {
			map.dialog.dismiss();
		}
		int distance = res.getPlan(0).getDistance();
		map.distanceText.setVisibility(View.VISIBLE);
		map.distanceText.setText("该线路总行程为" + distance + "米！");
	}
}
