/*
 * Checks the Heyzap bridge. init starts the SDK with the publisher id and adds a banner layout to
 * the content view, which show and hide toggle. Interstitial and video ads count as available from
 * fetch until shown. Incentivized ads report a full or an early-closed view to the shadowed native
 * callbacks in Game.
 */
package com.sysabex.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.sysabex.falldown.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class HeyzapTest {

	@Test
	public void initAttachesTheBannerThatShowAndHideToggle() {
		GameActivity activity = Game.launch().get();
		Heyzap.init("publisher");
		assertEquals("publisher", HeyzapAds.publisherId);
		assertSame(activity.findViewById(android.R.id.content), Heyzap.adLayout.getParent());

		Heyzap.showBanner();
		assertEquals(View.VISIBLE, Heyzap.adLayout.getVisibility());
		// loads counts the banner view's load calls; one is expected after the first show.
		assertEquals(1, Heyzap.bannerAdView.loads);
		Heyzap.hideBanner();
		assertEquals(View.GONE, Heyzap.adLayout.getVisibility());
	}

	@Test
	public void interstitialAndVideoAreAvailableFromFetchToShow() throws InterruptedException {
		Game.launch();
		assertFalse(Heyzap.isInterstitialAdAvailable());
		Heyzap.fetchInterstitialAd();
		assertTrue(Heyzap.isInterstitialAdAvailable());
		Heyzap.showInterstitialAd();
		assertFalse(Heyzap.isInterstitialAdAvailable());

		assertFalse(Heyzap.isVideoAdAvailable());
		Heyzap.fetchVideoAd();
		assertTrue(Heyzap.isVideoAdAvailable());
		// The game calls from its own thread; the ad shows on the UI thread.
		Thread game = new Thread(Heyzap::showVideoAd);
		game.start();
		game.join();
		// Still available, because the posted display has not run yet; idle() runs it.
		assertTrue(Heyzap.isVideoAdAvailable());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Heyzap.isVideoAdAvailable());
	}

	@Test
	public void incentivizedOutcomesReachNativeCode() {
		Game.launch();
		Heyzap.init("publisher");
		Heyzap.fetchIncentivizedAd();
		assertTrue(Heyzap.isIncentivizedAdAvailable());
		Heyzap.showIncentivizedAd();
		// Set after the first show, so only the second display closes early; IncentivizedAd resets
		// the flag once used.
		IncentivizedAd.closeNextEarly = true;
		Heyzap.fetchIncentivizedAd();
		Heyzap.showIncentivizedAd();

		assertFalse(Heyzap.isIncentivizedAdAvailable());
		// The order follows the two shows: a full watch first, then an early close.
		assertEquals(List.of("onVideoAdFullyWatched", "onVideoAdIncomplete"), Game.nativeCalls);
	}
}
