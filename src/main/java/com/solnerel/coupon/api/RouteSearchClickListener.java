/*
 * Route button listener that passes its fixed mode (0, 1 or 2) to PoiSearchMap.searchRoute on
 * click.
 */
package com.solnerel.coupon.api;

import android.view.View;

class RouteSearchClickListener implements View.OnClickListener {
	final PoiSearchMap map;
	// 0 驾车，1 公交，2 步行
	private final int mode;

	RouteSearchClickListener(PoiSearchMap map, int mode) {
		this.map = map;
		this.mode = mode;
	}

	@Override
	public void onClick(View v) {
		map.searchRoute(mode);
	}
}
