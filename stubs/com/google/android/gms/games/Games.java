/*
 * Stand-in for Play Games' Games entry point (the game's server is not rebuilt): achievements,
 * leaderboards and players are kept in memory.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Players Players = new Players();
}
