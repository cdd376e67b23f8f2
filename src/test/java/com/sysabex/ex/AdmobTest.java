/*
 * Checks the AdMob bridge. An interstitial is loaded at init and loaded again after each show. The
 * banner lives in a layout added to the activity's content view, pinned to the bottom and hidden
 * until shown.
 */
package com.sysabex.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sysabex.falldown.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

	@Test
	public void interstitialShowsWhenLoadedThenLoadsTheNext() {
		Game.launch();
		Admob.initInterstitialAd("interstitial-unit");
		assertTrue(Admob.interstitial.isLoaded());

		Admob.showInterstitialAd();
		// show() clears the loaded flag and counts the ad, so isLoaded being true again means the
		// bridge loaded the next ad after showing.
		assertEquals(1, Admob.interstitial.shown);
		assertTrue(Admob.interstitial.isLoaded());
	}

	@Test
	public void bannerStartsHiddenAtTheBottomAndReloadsWhenClosed() {
		GameActivity activity = Game.launch().get();
		Admob.initBannerAd("banner-unit");
		assertSame(activity.findViewById(android.R.id.content), Admob.adLayout.getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) Admob.adView.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(View.GONE, Admob.adView.getVisibility());

		Admob.showBannerAd();
		assertEquals(View.VISIBLE, Admob.adView.getVisibility());
		Admob.closeBannerAd();
		assertEquals(View.GONE, Admob.adView.getVisibility());
		// loads counts each loadAd call, so two means the banner was loaded once more by the time
		// it was closed.
		assertEquals(2, Admob.adView.loads);
	}
}
