/*
 * Stand-in for the AdMob SDK's AdView (the ad service is not rebuilt): a View that counts the ads
 * it has loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public int loads;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loads++;
	}
}
