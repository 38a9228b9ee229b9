/*
 * Finishes the map screen when its back button is clicked.
 */
package com.solnerel.coupon.api;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
	final PoiSearchMap map;

	MapBackClickListener(PoiSearchMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View v) {
		map.finish();
	}
}
