// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.mapapi.search;

/**
 * The POIs that MKSearch answers from (invented shops around the position in
 * com.baidu.location.Position): name, latitude, longitude, has cater details.
 */
class Pois {
	static final Object[][] ALL = {
		{ "金麦堡快餐(火车站店)", 30.265000, 120.170000, false },
		{ "金麦堡快餐(文化路店)", 30.282000, 120.161000, true },
		{ "金麦堡快餐(湖滨店)", 30.275000, 120.150000, false },
		{ "椰风茶饮(文化路店)", 30.281000, 120.158000, false },
		{ "椰风茶饮(万象店)", 30.300000, 120.180000, false },
		{ "老街饺子馆", 30.270000, 120.165000, true },
		{ "云朵甜品屋", 30.284000, 120.166000, false },
		{ "星河披萨", 30.420000, 120.160000, false },
	};
}
