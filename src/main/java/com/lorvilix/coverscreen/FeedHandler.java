package com.lorvilix.coverscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * On the main thread: starts SA with the items FeedLoadThread read, if there are any.
 */
final class FeedHandler extends Handler {
	final Activity activity;

	FeedHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Always the list built by FeedLoadThread, never null; a failed read sends no message.
		List items = (List) msg.obj;
		if (items.size() > 0) {
			// SA reads this static field in onCreate, so it is set before starting.
			SA.items = items;
			activity.startActivity(new Intent(activity, SA.class));
		}
	}
}
