package com.solnerel.coupon.api;

import android.content.Context;

class MarketRequestTask implements Runnable {
	final CouponUtils owner;
	private final String shortlink;
	private final Context context;

	MarketRequestTask(CouponUtils owner, String shortlink, Context context) {
		this.owner = owner;
		this.shortlink = shortlink;
		this.context = context;
	}

	@Override
	public void run() {
	}
}
