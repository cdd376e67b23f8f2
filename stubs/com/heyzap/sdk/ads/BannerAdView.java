/*
 * Stand-in for the Heyzap SDK's BannerAdView (the ad service is not rebuilt): a View that counts
 * the banners it has loaded.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.view.View;

public class BannerAdView extends View {

	public int loads;

	public BannerAdView(Activity activity) {
		super(activity);
	}

	public void load() {
		loads++;
	}
}
