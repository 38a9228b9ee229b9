/*
 * Runnable that CouponUtils.pingUrl starts on a new thread to send one request to a URL. Every
 * error, including a malformed URL or an HTTP error status surfacing from getInputStream, is
 * printed and swallowed.
 */
package com.solnerel.coupon.api;

import java.net.HttpURLConnection;
import java.net.URL;

class UrlPingTask implements Runnable {
 	final CouponUtils owner;
	private final String pingUrl;
	UrlPingTask(CouponUtils owner, String pingUrl) {
		this.owner=owner;
		this.pingUrl = pingUrl;
	}

	
	// Opens the URL and discards the response
	@Override
	public void run() {
        HttpURLConnection ucon=null;	       
		try {
			   URL url = new URL(pingUrl);
		        ucon=(HttpURLConnection)url.openConnection();
		        ucon.setDoInput(true);
		        ucon.connect();
		        ucon.getInputStream().close();
		       
		}  catch (Exception e)  	{
			e.printStackTrace();
		}
		
   }  
 }
