/*
 * Replacement for Google Analytics v3's Tracker: there is no server, so each hit is logged and kept
 * in hits.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

	public final List<Map<String, String>> hits = new ArrayList<>();
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Log.i("GAV3", trackingId + " " + params);
		hits.add(params);
	}
}
