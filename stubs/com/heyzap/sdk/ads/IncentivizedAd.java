/*
 * Stand-in for the Heyzap SDK's IncentivizedAd (the ad service is not rebuilt): fetch makes one ad
 * available; display uses it up and reports to the listener that the player watched it whole, or
 * closed it early when a test has set closeNextEarly.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd {

	public static boolean closeNextEarly;
	private static boolean available;
	private static HeyzapAds.OnIncentiveResultListener listener;

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
		IncentivizedAd.listener = listener;
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void fetch() {
		available = true;
	}

	public static void display(Activity activity) {
		if (!available) {
			return;
		}
		available = false;
		if (closeNextEarly) {
			closeNextEarly = false;
			listener.onIncomplete("default");
		} else {
			listener.onComplete("default");
		}
	}
}
