/*
 * Bridges the game to the Heyzap ad SDK: init starts the SDK, places a banner in a bottom-anchored
 * layout and forwards rewarded-video results to two native callbacks. The banner and layout live
 * in static fields shared by the show and hide methods, so init must run before showBanner, which
 * uses bannerAdView without a null check. Availability checks and fetches call the SDK on the
 * caller's thread, while each display call is posted to the UI thread.
 */
package com.sysabex.ex;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.sysabex.falldown.GameActivity;

@SuppressLint("InlinedApi")
public class Heyzap {

	static private final String LOG_TAG = "Heyzap";

	static BannerAdView bannerAdView;
	static RelativeLayout adLayout = null;

	/**
	 * Declared native; the incentive listener set in init calls them when a rewarded ad finishes
	 * or is cut short.
	 */
	public static native void onVideoAdFullyWatched();
	public static native void onVideoAdIncomplete();

	public Heyzap() {
		Log.d(LOG_TAG, "Heyzap");
	}

	public static void init(final String appID) {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				HeyzapAds.start(appID, GameActivity.activity);

				//init banner
				bannerAdView = new BannerAdView(GameActivity.activity);
				adLayout = new RelativeLayout(GameActivity.activity);
				LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adLayout.addView(bannerAdView, layoutParams);
				GameActivity.activity.addContentView(adLayout, layoutParams);

				//init incentivize
				HeyzapAds.OnIncentiveResultListener incentiveLis = new HeyzapAds.OnIncentiveResultListener() {
					@Override
					public void onComplete(String tag) {
						// player should be awarded the incentive.
						onVideoAdFullyWatched();
					}
					@Override
					public void onIncomplete(String tag) {
						// the ad was not watched in its entirety, player should not get the reward.
						onVideoAdIncomplete();
					}
				};
				// Registered once in init, so rewarded ads shown through showIncentivizedAd report
				// their outcome to this listener.
				IncentivizedAd.setOnIncentiveResultListener(incentiveLis);

			}
		});

	}

	public static void showBanner() {

		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("showBanner", "showBanner");
				if(adLayout!=null){
					adLayout.setVisibility(View.VISIBLE);
				}
				// Each show requests a new banner load after making the layout visible.
				bannerAdView.load();
			}
		});

	}

	public static void hideBanner() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adLayout!=null){
					// Only hides the layout; the banner view stays in place and no pending load is
					// cancelled.
					adLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	public static boolean isInterstitialAdAvailable() {
		// Returns the SDK's status directly on the caller's thread, with no UI-thread hop.
		return InterstitialAd.isAvailable();
	}
	public static void fetchInterstitialAd() {
		InterstitialAd.fetch();
	}
	public static void showInterstitialAd() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				InterstitialAd.display(GameActivity.activity);
			}
		});
	}
	public static boolean isVideoAdAvailable() {
		return VideoAd.isAvailable();
	}
	public static void fetchVideoAd() {
		VideoAd.fetch();
	}
	public static void showVideoAd() {
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VideoAd.display(GameActivity.activity);
			}
		});
	}
	public static boolean isIncentivizedAdAvailable() {
		return IncentivizedAd.isAvailable();
	}
	public static void fetchIncentivizedAd() {
		IncentivizedAd.fetch();		
	}
	public static void showIncentivizedAd() {		
		GameActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IncentivizedAd.display(GameActivity.activity);
			}
		});

	}

}
