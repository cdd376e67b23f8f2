/*
 * Drives the Play Games bridge through the sign-in helper and the in-memory leaderboards and
 * achievements. Sign-in follows the result handed back to the activity, and achievements and
 * scores do nothing until the player is signed in. A posted score is followed by a rank lookup
 * whose rank reaches native code as setRank. share reads the GL frame, saves it upright as
 * share.jpg and offers it through a chooser. The @Before step relaunches the game and empties the
 * boards and the unlocked set, which are static and would otherwise carry over between tests.
 */
package com.sysabex.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.sysabex.falldown.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest {

	/**
	 * The leaderboard id that leaderboard_best_score is expected to map to; one test writes other
	 * players' scores under it directly.
	 */
	private static final String BOARD = "CgkI4cqbh4gPEAIQBg";
	private GameActivity activity;

	@Before
	public void launch() {
		activity = Game.launch().get();
		Games.Leaderboards.boards.clear();
		Games.Achievements.unlocked.clear();
	}

	private void answerSignIn(int result) {
		// Consumes the intent started for the sign-in screen and answers it; the activity's
		// onActivityResult hands the answer through GooglePlay to the sign-in helper.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, result, null);
	}

	private void signIn() {
		GooglePlay.signIn();
		answerSignIn(Activity.RESULT_OK);
	}

	@Test
	public void signInFollowsTheAnswerAndPushesTheRank() {
		// Players gives the same local id for any client, so this score counts as the player's
		// own. Alone on the board it ranks 1, hence the single call setRank 1 after sign-in.
		Games.Leaderboards.submitScore(new GoogleApiClient(), BOARD, 50);
		GooglePlay.signIn();
		answerSignIn(Activity.RESULT_CANCELED);
		assertFalse(GooglePlay.isSignedIn());

		// login is expected to start the same sign-in screen that signIn does.
		GooglePlay.login();
		answerSignIn(Activity.RESULT_OK);
		assertTrue(GooglePlay.isSignedIn());
		assertEquals(List.of("setRank 1"), Game.nativeCalls);

		GooglePlay.signOut();
		assertFalse(GooglePlay.isSignedIn());
	}

	@Test
	public void achievementsNeedSignInAndUnlockAtFullProgress() {
		GooglePlay.showAchievements();
		assertEquals("Achievements are not available. Sign in to Google Play Games first.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Posted before sign-in; the emptiness check below also covers this post.
		GooglePlay.postAchievement("achievement_first_game", 100);

		signIn();
		GooglePlay.showAchievements();
		// These are the request codes the bridge uses for the achievements and leaderboard
		// screens.
		assertEquals(9003, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		// Progress 99 and an unknown name must both leave the set empty; only 100 on a known name
		// unlocks.
		GooglePlay.postAchievement("achievement_first_game", 99);
		GooglePlay.postAchievement("no_such_achievement", 100);
		assertTrue(Games.Achievements.unlocked.isEmpty());
		GooglePlay.postAchievement("achievement_first_game", 100);
		assertEquals(Set.of("CgkI4cqbh4gPEAIQAQ"), Games.Achievements.unlocked);
	}

	@Test
	public void scoresNeedSignInAndPushTheRank() {
		// Returns false while signed out, and the score posted next is dropped, so no board is
		// created.
		assertFalse(GooglePlay.showScores());
		GooglePlay.postScore("leaderboard_best_score", 70);
		assertTrue(Games.Leaderboards.boards.isEmpty());

		// Other players sit at 100 and 60, so the local player's 70 ranks between them, giving
		// setRank 2. A mutable HashMap is used because submitScore merges into this map.
		Games.Leaderboards.boards.put(BOARD, new java.util.HashMap<>(Map.of("first", 100L, "third", 60L)));
		signIn();
		assertTrue(GooglePlay.showScores());
		assertEquals(9004, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		// Unknown name: nothing is submitted, so boards still holds only BOARD.
		GooglePlay.postScore("no_such_board", 500);
		GooglePlay.postScore("leaderboard_best_score", 70);
		assertEquals(Set.of(BOARD), Games.Leaderboards.boards.keySet());
		// Only the rank pushed after the post is listed; the sign-in, with no local score on the
		// board yet, is expected to push none.
		assertEquals(List.of("setRank 2"), Game.nativeCalls);
	}

	@Test
	public void shareSavesTheFrameUprightAndOpensAChooser() {
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		int width = screen.widthPixels, height = screen.heightPixels;
		// GL rows run bottom-up: red below, blue on top.
		byte[] frame = new byte[width * height * 4];
		for (int pixel = 0; pixel < width * height; pixel++) {
			// In RGBA, offset 0 is red and offset 2 is blue. Rows below half the height, counted
			// from the first (bottom) row, get red and the rest get blue, all with full alpha.
			// With a height of 800, rows 0 to 399 are red.
			frame[pixel * 4 + (pixel / width < height / 2 ? 0 : 2)] = (byte) 255;
			frame[pixel * 4 + 3] = (byte) 255;
		}
		// glReadPixels on Cocos2dxRenderer.gl copies this array into the buffer the bridge passes.
		Cocos2dxRenderer.frame = frame;
		GooglePlay.share();

		Bitmap saved = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "share.jpg").getPath());
		assertEquals(width, saved.getWidth());
		assertEquals(height, saved.getHeight());
		// Blue at the top-left and red at the bottom-left show the rows were flipped top-down.
		// Thresholds are used instead of exact values because JPEG alters colours.
		assertTrue(Color.blue(saved.getPixel(0, 0)) > 200 && Color.red(saved.getPixel(0, 0)) < 50);
		assertTrue(Color.red(saved.getPixel(0, height - 1)) > 200 && Color.blue(saved.getPixel(0, height - 1)) < 50);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// A content URI from the app's file provider, with read permission granted so the chosen
		// app can open the file.
		assertEquals(Uri.parse("content://com.sysabex.falldown.fileprovider/files/share.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}
}
