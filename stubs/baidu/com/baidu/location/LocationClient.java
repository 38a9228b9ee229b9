// Plain stand-in for the map and location SDK, which no registry serves (see README): only the
// members the app calls; it draws no map, has no location device and no network.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** No location device: start() reports the fixed position once to the listeners, on the main thread. */
public class LocationClient implements Runnable {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		handler.post(this);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (started) {
				listener.onReceiveLocation(new BDLocation());
			}
		}
	}
}
