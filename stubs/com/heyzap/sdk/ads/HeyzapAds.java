/*
 * Stand-in for the Heyzap SDK's HeyzapAds (the ad service is not rebuilt): start keeps the
 * publisher id.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {

	public static String publisherId;

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	public static void start(String publisherId, Activity activity) {
		HeyzapAds.publisherId = publisherId;
	}
}
