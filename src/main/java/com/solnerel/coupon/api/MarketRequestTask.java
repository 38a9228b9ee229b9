/*
 * Used as a thread body: reads one redirect hop without following it and passes the resulting
 * address to an ACTION_VIEW intent.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks for a short link on a background thread and opens the address it leads to; failures are
 * only logged.
 */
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
		HttpURLConnection ucon=null;
		try {
			URL url = new URL(shortlink);
			ucon=(HttpURLConnection)url.openConnection();
			// Redirects are off so the Location header of the first response can be read; with
			// them on, getHeaderField would see only the final response.
			ucon.setInstanceFollowRedirects(false);
			ucon.connect();
			// 跳转地址，没有跳转时用最终地址
			String address = ucon.getHeaderField("Location");
			if (address == null) {
				// With redirects off, getURL is the short link itself, so a link with no Location
				// header is opened as given.
				address = ucon.getURL().toString();
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
			if (!(context instanceof Activity)) {
				// Starting an activity from a non-Activity context, such as the application,
				// requires FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}  catch (Exception e)  	{
			e.printStackTrace();
		}
	}
}
