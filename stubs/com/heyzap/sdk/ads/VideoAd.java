/*
 * Stand-in for the Heyzap SDK's VideoAd (the ad service is not rebuilt): fetch makes one ad
 * available and display uses it up.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class VideoAd {

	private static boolean available;

	public static boolean isAvailable() {
		return available;
	}

	public static void fetch() {
		available = true;
	}

	public static void display(Activity activity) {
		available = false;
	}
}
