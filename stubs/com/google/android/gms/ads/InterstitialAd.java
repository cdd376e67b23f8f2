/*
 * Stand-in for the AdMob SDK's InterstitialAd (the ad service is not rebuilt): a load makes an ad
 * ready, and show uses the ready ad up and counts it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public int shown;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			shown++;
		}
	}
}
