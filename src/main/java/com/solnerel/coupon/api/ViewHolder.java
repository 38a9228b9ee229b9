/*
 * Holds one coupon row's views and its bound position, which SmallImageCallback checks before
 * changing the image.
 */
package com.solnerel.coupon.api;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView titleView;
	TextView infoView;
	TextView priceView;
	ImageView imageView;
	Button favButton;
	int position;
}
