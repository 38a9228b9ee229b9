/*
 * Tests the map screen PoiSearchMap, which searches for shops near the user by the name passed in
 * the intent. Tests read its static fields mapView, poiList, myLocation and selectedPoint directly
 * and wait on the visibility of its views, since search and routing finish in the background.
 * distanceTo uses the screen's own distanceMeters, so expected values match how the screen
 * measures.
 */
package com.solnerel.coupon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchMapTest {
	PoiSearchMap map;

	PoiSearchMap open(String name) {
		// With no @Before here, open runs TestSupport.setUp, so every test must call it first.
		TestSupport.setUp();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiSearchMap.class).putExtra("name", name);
		return map = Robolectric.buildActivity(PoiSearchMap.class, intent).setup().get();
	}

	/* 搜到附近门店后的图标层 */
	PoiOverlay markers() {
		open("金麦堡快餐");
		TestSupport.waitFor(() -> map.resultView.getVisibility() == View.VISIBLE);
		// Overlay 0 is the POI layer; the my-location layer comes after it.
		return (PoiOverlay) PoiSearchMap.mapView.getOverlays().get(0);
	}

	int distanceTo(GeoPoint p) {
		GeoPoint me = PoiSearchMap.myLocation;
		// E6 coordinates are integers in millionths of a degree, so 31234567 / 1E6 gives
		// 31.234567; the cast drops the fraction of a metre.
		return (int) new PoiSearchListener(map).distanceMeters(me.getLatitudeE6() / 1E6, me.getLongitudeE6() / 1E6,
				p.getLatitudeE6() / 1E6, p.getLongitudeE6() / 1E6);
	}

	@Test
	public void nearbySearchMarksShopsSortedByDistanceAndMovesToNearest() {
		PoiOverlay overlay = markers();
		// 5 公里内三家分店，星河披萨等别家不在内
		assertEquals(3, overlay.size());
		assertTrue(PoiSearchMap.mapView.getOverlays().get(1) instanceof MyLocationOverlay);
		assertEquals("金麦堡快餐(文化路店)", PoiSearchMap.poiList.get(0).name);
		assertEquals("金麦堡快餐(湖滨店)", PoiSearchMap.poiList.get(1).name);
		assertEquals("金麦堡快餐(火车站店)", PoiSearchMap.poiList.get(2).name);
		assertTrue(distanceTo(PoiSearchMap.poiList.get(0).pt) < distanceTo(PoiSearchMap.poiList.get(1).pt));
		assertTrue(distanceTo(PoiSearchMap.poiList.get(1).pt) < distanceTo(PoiSearchMap.poiList.get(2).pt));
		// The map is centred on the nearest shop, the first after sorting.
		assertEquals(PoiSearchMap.poiList.get(0).pt, PoiSearchMap.mapView.getMapCenter());
	}

	@Test
	public void noShopNearbyGivesMessage() {
		open("星河披萨");
		TestSupport.waitFor(() -> "抱歉，你的附近未找到商家".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(PoiSearchMap.mapView.getOverlays().isEmpty());
		assertEquals(View.GONE, map.resultView.getVisibility());
	}

	@Test
	public void tapOnMarkerShowsPopupWithNameAndDetailEntry() {
		PoiOverlay overlay = markers();
		overlay.onTap(0);
		assertEquals(View.VISIBLE, map.popupView.getVisibility());
		assertEquals("金麦堡快餐(文化路店)", map.nameText.getText().toString());
		assertEquals(View.VISIBLE, map.detailView.getVisibility());
		// The popup is anchored at the tapped item's own point through MapView.LayoutParams.
		assertEquals(overlay.getItem(0).getPoint(), ((MapView.LayoutParams) map.popupView.getLayoutParams()).point);
		overlay.onTap(1);
		assertEquals("金麦堡快餐(湖滨店)", map.nameText.getText().toString());
		assertEquals(View.GONE, map.detailView.getVisibility());
		// 点地图别处收起弹出框
		overlay.onTap(PoiSearchMap.myLocation, PoiSearchMap.mapView);
		assertEquals(View.GONE, map.popupView.getVisibility());
	}

	@Test
	public void routeButtonsShowRouteAndDistance() {
		markers().onTap(0);
		int[] buttons = { R.id.poi_driving, R.id.poi_transit, R.id.poi_walking };
		Class[] layers = { RouteOverlay.class, TransitOverlay.class, RouteOverlay.class };
		for (int i = 0; i < 3; i++) {
			// Hiding the distance text before each click makes the wait below see the new route's
			// result, not the last one.
			map.distanceText.setVisibility(View.GONE);
			map.popupView.findViewById(buttons[i]).performClick();
			assertTrue(map.dialog.isShowing());
			TestSupport.waitFor(() -> map.distanceText.getVisibility() == View.VISIBLE);
			assertFalse(map.dialog.isShowing());
			// The expected text uses the truncated distance to selectedPoint, so the shown total
			// must agree with it to the metre.
			assertEquals("该线路总行程为" + distanceTo(PoiSearchMap.selectedPoint) + "米！", map.distanceText.getText().toString());
			// The route layer replaces the shop markers, so exactly one overlay is left.
			assertEquals(1, PoiSearchMap.mapView.getOverlays().size());
			assertTrue(layers[i].isInstance(PoiSearchMap.mapView.getOverlays().get(0)));
			assertEquals(View.GONE, map.popupView.getVisibility());
		}
	}

	@Test
	public void transitAndWalkingFailuresCloseDialog() {
		markers().onTap(0);
		// 终点不在图上：线路搜索失败
		PoiSearchMap.selectedPoint = null;
		int[] buttons = { R.id.poi_transit, R.id.poi_walking };
		for (int i = 0; i < 2; i++) {
			map.popupView.findViewById(buttons[i]).performClick();
			TestSupport.waitFor(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(map.dialog.isShowing());
			// Clearing toasts keeps the next pass from matching the previous failure message.
			ShadowToast.reset();
		}
	}

	@Test
	public void backClosesScreen() {
		open("金麦堡快餐").findViewById(R.id.poi_back).performClick();
		assertTrue(map.isFinishing());
	}
}
