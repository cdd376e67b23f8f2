/*
 * Wraps the Google Mobile Ads banner and interstitial for the game, keeping one AdView, its
 * bottom-anchored layout and one InterstitialAd in static fields that every method shares. Each
 * method posts its work to the UI thread through GameActivity.activity, so callers on the game
 * thread can use them. The init methods must run first, because the load, show and banner methods
 * use the ad objects without creating them.
 */
package com.sysabex.ex;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sysabex.falldown.GameActivity;

@SuppressLint("InlinedApi")
public class Admob {

	static private final String LOG_TAG = "GoogleAd";
	static AdView adView;
	static RelativeLayout adLayout = null;
	static InterstitialAd interstitial;

	

	public Admob() {
		Log.d(LOG_TAG, "GoogleAd");
	}

	public static void initInterstitialAd(final String interstitialID) {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitial = new InterstitialAd(GameActivity.activity);
				interstitial.setAdUnitId(interstitialID);
				
				AdRequest ar = new AdRequest.Builder().build();
				interstitial.loadAd(ar);
			}
		});
	}

	public static void loadInterstitialAd() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest ar = new AdRequest.Builder().build();
				interstitial.loadAd(ar);
			}
		});		
	}
	
	public static void showInterstitialAd() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial.isLoaded() )
				{
					interstitial.show();
				}	
			}
		});
		// Queued after the show runnable, so the loaded ad is checked and shown before a fresh
		// request replaces it for the next call.
		loadInterstitialAd();
	}

	public static void initBannerAd(final String bannerID) {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView = new AdView(GameActivity.activity);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(bannerID);
				
				adLayout = new RelativeLayout(GameActivity.activity);
				LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adLayout.addView(adView, layoutParams);
				GameActivity.activity.addContentView(adLayout, layoutParams);
				
				// The banner is requested at once but hidden on the next line, so an ad can be
				// ready by the time showBannerAd makes it visible.
				AdRequest ar = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				adView.loadAd(ar);
				adView.setVisibility(View.GONE);
			}
		});
	}

	public static void showBannerAd() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void closeBannerAd() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView != null) {
					adView.setVisibility(View.GONE);
					// Hiding the banner also starts a new request, so the next showBannerAd
					// displays a freshly loaded ad.
					AdRequest ar = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(ar);
				}
			}
		});
	}
}
