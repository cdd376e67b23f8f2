package com.sysabex.ex;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import com.sysabex.falldown.GameActivity;

/**
 * The game as the tests run it: launch() starts GameActivity as a new process would, and the
 * shadows below stand for the game's native side, recording what reaches it.
 */
public class Game {

	public static final List<String> nativeCalls = new ArrayList<>();

	public static ActivityController<GameActivity> launch() {
		nativeCalls.clear();
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
		// Static fields live on across the tests of one sandbox: GooglePlay loads again, capturing
		// this activity and no helper, as it does in a new process.
		ReflectionHelpers.callStaticMethod(GooglePlay.class, "__staticInitializer__");
		return controller.start().resume().visible();
	}

	@Implements(GooglePlay.class)
	public static class GooglePlayNative {
		@Implementation
		public static void setRank(long rank) {
			nativeCalls.add("setRank " + rank);
		}
	}

	@Implements(Heyzap.class)
	public static class HeyzapNative {
		@Implementation
		public static void onVideoAdFullyWatched() {
			nativeCalls.add("onVideoAdFullyWatched");
		}

		@Implementation
		public static void onVideoAdIncomplete() {
			nativeCalls.add("onVideoAdIncomplete");
		}
	}
}
