/*
 * Sends Google Analytics hits for the game: startTracker sets up a tracker and crash reporting,
 * then trackEvent and trackPage each look up the default tracker and send one hit. All work runs
 * on the UI thread via GameActivity.activity, and the tracking methods use whatever default
 * tracker exists when their runnable runs.
 */
package com.sysabex.ex;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.sysabex.falldown.GameActivity;

public class GAnalytics {
	public static void startTracker(final String id) {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				GoogleAnalytics.getInstance(GameActivity.activity).getTracker(id); 
				Tracker tracker = GoogleAnalytics.getInstance( GameActivity.activity ).getDefaultTracker();

			    // Wrap the default exception handler so crashes get reported
			    Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(tracker, GAServiceManager.getInstance(), Thread.getDefaultUncaughtExceptionHandler(), GameActivity.activity);

			    // Make myHandler the new default exception handler.
			    Thread.setDefaultUncaughtExceptionHandler(myHandler);
			}
		});
	 }
    public static void trackEvent(final String category, final String action, final String label, final int value) {
    	GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Tracker eventTracker = GoogleAnalytics.getInstance(GameActivity.activity).getDefaultTracker();
				// The int value is widened to long, which is the type createEvent takes.
				eventTracker.send(MapBuilder.createEvent(category, action, label, (long) value).build());
			}
		});
	 }
    public static void trackPage(final String pageName) {
    	GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Tracker tracker = GoogleAnalytics.getInstance(GameActivity.activity).getDefaultTracker();
				tracker.send(MapBuilder.createAppView().set("&cd", pageName).build());
			}
		});
	 }
}
