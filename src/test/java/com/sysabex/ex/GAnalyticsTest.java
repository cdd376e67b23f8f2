/*
 * Checks the Analytics bridge by reading the hits kept by the default Tracker. The crash handler
 * that startTracker installs reports an exception hit and then passes the crash to the handler
 * that was set before. Events carry category, action, label and value, and pages go out as app
 * views.
 */
package com.sysabex.ex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.sysabex.falldown.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class GAnalyticsTest {

	private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
	private final List<Throwable> handedOn = new ArrayList<>();
	private Tracker tracker;

	@Before
	public void startTracker() {
		Game.launch();
		// Set before startTracker so the reporter it installs keeps this recording handler as the
		// previous one; crashIsReportedAndHandedOn relies on that order.
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
		GAnalytics.startTracker("UA-0000-1");
		tracker = GoogleAnalytics.getInstance(GameActivity.activity).getDefaultTracker();
		// Cleared so each test sees only the hits its own call sends, since the tests compare the
		// whole list.
		tracker.hits.clear();
	}

	@After
	public void restoreHandler() {
		// The default handler is JVM-wide, so it is put back to keep later tests from recording
		// into a stale list.
		Thread.setDefaultUncaughtExceptionHandler(original);
	}

	@Test
	public void crashIsReportedAndHandedOn() {
		RuntimeException crash = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertEquals(List.of(crash), handedOn);
		assertEquals("exception", tracker.hits.get(0).get("&t"));
	}

	@Test
	public void eventHitCarriesItsFourValues() {
		GAnalytics.trackEvent("game", "over", "level 3", 42);
		// The long 42 arrives as the string "42", because createEvent stores the value with
		// toString.
		assertEquals(List.of(Map.of("&t", "event", "&ec", "game", "&ea", "over", "&el", "level 3", "&ev", "42")), tracker.hits);
	}

	@Test
	public void pageIsSentAsAppView() {
		GAnalytics.trackPage("Menu");
		assertEquals(List.of(Map.of("&t", "appview", "&cd", "Menu")), tracker.hits);
	}
}
