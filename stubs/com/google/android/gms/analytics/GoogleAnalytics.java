// Stand-in for the analytics SDK: hands out trackers and logs the activity reports under the tag
// "GoogleAnalytics"; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static GoogleAnalytics getInstance(Context context) {
		// Returns a new instance on each call, unlike the SDK, whose getInstance returns one
		// shared instance.
		return new GoogleAnalytics(context);
	}

	public Tracker newTracker(int configResId) {
		Log.i("GoogleAnalytics", "tracker " + context.getResources().getResourceEntryName(configResId));
		return new Tracker();
	}

	public Tracker newTracker(String trackingId) {
		Log.i("GoogleAnalytics", "tracker " + trackingId);
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {
		Log.i("GoogleAnalytics", "start " + activity.getLocalClassName());
	}

	public void reportActivityStop(Activity activity) {
		Log.i("GoogleAnalytics", "stop " + activity.getLocalClassName());
	}
}
