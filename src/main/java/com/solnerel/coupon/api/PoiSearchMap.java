/*
 * Nearby-store map. The shop name from the "name" extra becomes the search keyword. MKSearch is
 * initialised with PoiSearchListener before location starts; MapLocationListener then stores the
 * location, centres the map and runs the nearby search. The route buttons on a hidden popup call
 * searchRoute. The map view, own location, result list and selected store are static, so listener
 * classes reach them without a reference; MapLocationListener writes myLocation and uses mapView.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近门店地图：按店名搜索当前位置附近的门店，点图标看详情、查路线
 */
public class PoiSearchMap extends Activity {
	/**
	 * Static, so each new instance's onCreate replaces it, and listeners reading
	 * PoiSearchMap.mapView see the latest map.
	 */
	static MapView mapView;
	static GeoPoint myLocation;
	static List<MKPoiInfo> poiList = new ArrayList<MKPoiInfo>();
	static String selectedUid;
	static GeoPoint selectedPoint;
	View popupView;
	TextView nameText;
	View detailView;
	View resultView;
	TextView distanceText;
	ProgressDialog dialog;
	String keyword;
	String city;
	LocationData locationData = new LocationData();
	LocationClient locationClient;
	MKSearch mkSearch;
	int[] markerIcons = { R.drawable.poi_mark_1, R.drawable.poi_mark_2, R.drawable.poi_mark_3,
			R.drawable.poi_mark_4, R.drawable.poi_mark_5, R.drawable.poi_mark_6, R.drawable.poi_mark_7,
			R.drawable.poi_mark_8, R.drawable.poi_mark_9, R.drawable.poi_mark_10 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CouponApplication.getInstance().addActivity(this);
		setContentView(R.layout.poi_map);
		keyword = getIntent().getStringExtra("name");
		mapView = (MapView) findViewById(R.id.poi_map_view);
		// Zoom is set before any location arrives; the later setCenter moves the map without
		// changing it.
		mapView.getController().setZoom(15);
		resultView = findViewById(R.id.poi_result);
		distanceText = (TextView) findViewById(R.id.poi_distance);
		findViewById(R.id.poi_back).setOnClickListener(new MapBackClickListener(this));
		// 弹出框，点图标时移到图标上方
		popupView = getLayoutInflater().inflate(R.layout.poi_map_popup, null);
		nameText = (TextView) popupView.findViewById(R.id.poi_name);
		detailView = popupView.findViewById(R.id.poi_detail);
		// The int passed is the route mode searchRoute expects: 0, 1 and 2 for the three buttons.
		popupView.findViewById(R.id.poi_driving).setOnClickListener(new RouteSearchClickListener(this, 0));
		popupView.findViewById(R.id.poi_transit).setOnClickListener(new RouteSearchClickListener(this, 1));
		popupView.findViewById(R.id.poi_walking).setOnClickListener(new RouteSearchClickListener(this, 2));
		// Starts hidden and is added to the map with a null point, so it has no map position until
		// placed.
		popupView.setVisibility(View.GONE);
		mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 81));
		mkSearch = new MKSearch();
		// init must come before location starts, since MapLocationListener calls poiSearchNearBy
		// on this object.
		mkSearch.init(new PoiSearchListener(this));
		// 定位后搜索附近门店
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationClient.start();
	}

	/* 查找从当前位置到所选门店的路线：0 驾车，1 公交，2 步行 */
	void searchRoute(int mode) {
		// Precondition: myLocation must already be set by a location result, and selectedPoint by
		// a chosen store; results return through PoiSearchListener.
		dialog = ProgressDialog.show(this, null, "正在查找线路，请稍候...");
		MKPlanNode start = new MKPlanNode();
		start.pt = myLocation;
		MKPlanNode end = new MKPlanNode();
		end.pt = selectedPoint;
		if (mode == 0) {
			mkSearch.drivingSearch(city, start, city, end);
		} else if (mode == 1) {
			mkSearch.transitSearch(city, start, end);
		} else {
			mkSearch.walkingSearch(city, start, city, end);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the activity goes, so MapLocationListener is no longer
		// called for this screen.
		locationClient.stop();
		super.onDestroy();
	}
}
