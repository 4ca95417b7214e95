/*
 * Lazily builds one Google Analytics Tracker per TrackerType and caches it in the map, so repeated
 * getTracker calls return the same instance.
 */
package com.raldevex.gvjuz30quiz;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
	// needed for Google Analytics below...
	public enum TrackerType {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
		
	public static int instanceCount = 0;

	/**
	 * Synchronized so that two concurrent first calls cannot build two trackers for one type;
	 * APP_TRACKER is built from the XML config, the other two types from a string argument.
	 */
	synchronized Tracker getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = null;
			if (trackerId == TrackerType.APP_TRACKER)
				t = analytics.newTracker(R.xml.app_tracker);
			else if (trackerId == TrackerType.GLOBAL_TRACKER)
				t = analytics.newTracker("");
			else
				t = analytics.newTracker("");
			trackers.put(trackerId, t);
		}
		return trackers.get(trackerId);
	}
	
}
