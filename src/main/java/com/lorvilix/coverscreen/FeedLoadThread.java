/*
 * Runs off the main thread to fetch the feed over HTTP, parse it line by line into CoverItems and
 * hand the whole list to the handler as message 0. Any exception is logged and no message is sent,
 * so FeedHandler only sees a list that was read to the end.
 */
package com.lorvilix.coverscreen;

import android.os.Handler;

import com.lorvilix.coverscreen.icons.CoverItem;
import com.lorvilix.coverscreen.icons.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ad feed into CoverItems and sends them to the handler; sends nothing on failure.
 */
final class FeedLoadThread extends Thread {
	final Handler handler;

	FeedLoadThread(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(CoverAdComponent.feedUrl)
					.openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			List items = new ArrayList();
			String line;
			while ((line = reader.readLine()) != null) {
				// Limit -1 keeps trailing empty fields, so a line whose iconUrl is empty still
				// splits into six; lines with fewer fields are skipped and extra fields are
				// ignored.
				String[] f = line.split("\t", -1);
				if (f.length >= 6)
					items.add(new CoverItem(f[0], f[1], f[2], f[3], f[4], f[5]));
			}
			reader.close();
			handler.sendMessage(handler.obtainMessage(0, items));
		} catch (Exception e) {
			Logger.logError(e);
		} finally {
			// conn stays null when the URL or the connection could not be made.
			if (conn != null)
				conn.disconnect();
		}
	}
}
