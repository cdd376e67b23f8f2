/*
 * Replacement for Google Analytics v3's ExceptionReporter: sends an uncaught exception as a fatal
 * exception hit on its tracker, then hands it on to the handler that was there before.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler previous;

	public ExceptionReporter(Tracker tracker, GAServiceManager serviceManager,
			Thread.UncaughtExceptionHandler previous, Context context) {
		this.tracker = tracker;
		this.previous = previous;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		tracker.send(new MapBuilder().set("&t", "exception").set("&exd", thread.getName() + ": " + throwable)
				.set("&exf", "1").build());
		if (previous != null) {
			previous.uncaughtException(thread, throwable);
		}
	}
}
