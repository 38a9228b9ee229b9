/*
 * Caches one row's views plus the list position the row currently shows.
 */
package com.solnerel.coupon.recommend;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项视图缓存
 */
class ViewHolder {
	TextView nameView;
	TextView infoView;
	ImageView iconView;
	int position;
}
