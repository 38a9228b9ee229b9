// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
