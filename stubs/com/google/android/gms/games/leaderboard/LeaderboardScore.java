/*
 * Stand-in for Play Games' LeaderboardScore: a player's place on a board.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public class LeaderboardScore {

	private final long rank;
	private final Player scoreHolder;

	LeaderboardScore(long rank, Player scoreHolder) {
		this.rank = rank;
		this.scoreHolder = scoreHolder;
	}

	public long getRank() {
		return rank;
	}

	public Player getScoreHolder() {
		return scoreHolder;
	}

	public String getScoreHolderDisplayName() {
		return scoreHolder.getPlayerId();
	}
}
