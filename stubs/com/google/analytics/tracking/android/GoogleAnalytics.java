/*
 * Replacement for Google Analytics v3's GoogleAnalytics: one tracker per id; the first one made is
 * the default.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

	private static final GoogleAnalytics instance = new GoogleAnalytics();
	private final Map<String, Tracker> trackers = new HashMap<>();
	private Tracker defaultTracker;

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.computeIfAbsent(trackingId, Tracker::new);
		if (defaultTracker == null) {
			defaultTracker = tracker;
		}
		return tracker;
	}

	public Tracker getDefaultTracker() {
		return defaultTracker;
	}
}
