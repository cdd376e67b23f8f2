/*
 * Checks that launching sets GameActivity.activity and that the activity's lifecycle reaches
 * GooglePlay. A sign-in answered through onActivityResult connects, and stopping disconnects.
 * Starting again reconnects because the helper remembers a completed sign-in.
 */
package com.sysabex.falldown;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.sysabex.ex.Game;
import com.sysabex.ex.GooglePlay;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void launchesAndHandsItsLifecycleToGooglePlay() {
		ActivityController<GameActivity> game = Game.launch();
		assertSame(game.get(), GameActivity.activity);

		GooglePlay.signIn();
		IntentForResult signIn = shadowOf(game.get()).getNextStartedActivityForResult();
		shadowOf(game.get()).receiveResult(signIn.intent, Activity.RESULT_OK, null);
		assertTrue(GooglePlay.isSignedIn());

		// Pause, then stop, as the system does; the stop reaches GooglePlay.onStop.
		game.pause().stop();
		assertFalse(GooglePlay.isSignedIn());
		game.start();
		assertTrue(GooglePlay.isSignedIn());
	}
}
