/*
 * Stand-in for Play Games' LeaderboardScoreBuffer.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;

/**
 * This is a plain list that tests fill, unlike the Play Games class, which is a data buffer.
 */
public class LeaderboardScoreBuffer extends ArrayList<LeaderboardScore> {

	public int getCount() {
		return size();
	}

	public void close() {
		clear();
	}
}
