/*
 * Holds one PicListAdapter cell's views and the position it currently shows, which image callbacks
 * compare against.
 */
package com.solnerel.coupon.api;

import android.widget.ImageView;
import android.widget.TextView;

class PicViewHolder {
	ImageView printIcon;
	TextView titleView;
	ImageView imageView;
	int position;
	final PicListAdapter owner;
	PicViewHolder(final PicListAdapter owner) {
		this.owner = owner;
   }
}
