/*
 * Receives location fixes and stores each address string on the main activity. Once a fix names a
 * city, it stops the location client and shows the city.
 */
package com.solnerel.coupon.api;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/*
 * 接收定位结果，记录地址并显示所在城市
 */
public class BaiduLocationListener implements BDLocationListener {
	final ActivityMain activity;
	
	public BaiduLocationListener(ActivityMain main) {
		this.activity = main;
	}
	
	@Override
	public void onReceivePoi(BDLocation location) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		if (location == null)
			return;
		String cityName = location.getCity();
		activity.address = location.getAddrStr();
		// While no city is known the client keeps running, and each later fix overwrites the
		// address.
		if (cityName != null) {
			activity.locationClient.stop();
			activity.cityView.setText(cityName);
		}
	}
	
}
