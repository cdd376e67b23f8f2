/*
 * Stand-in for Play Games' Leaderboards (the game's server is not rebuilt): boards holds, for each
 * leaderboard id, each player's best score; a test may put other players' scores there.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboards {

	public interface LoadScoresResult {
		LeaderboardScoreBuffer getScores();
	}

	public final Map<String, Map<String, Long>> boards = new HashMap<>();

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("leaderboardId", leaderboardId);
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		boards.computeIfAbsent(leaderboardId, id -> new HashMap<>())
				.merge(Games.Players.getCurrentPlayerId(client), score, Math::max);
	}

	/**
	 * Ranks the board highest first (rank 1 is the best) and gives at most maxResults scores
	 * around the player. Time span and collection are not told apart.
	 */
	public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId,
			int span, int leaderboardCollection, int maxResults) {
		List<Map.Entry<String, Long>> ranked = new ArrayList<>(boards.getOrDefault(leaderboardId, new HashMap<>()).entrySet());
		ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed());
		String playerId = Games.Players.getCurrentPlayerId(client);
		int at = 0;
		for (int i = 0; i < ranked.size(); i++) {
			if (ranked.get(i).getKey().equals(playerId)) {
				at = i;
			}
		}
		int from = Math.max(0, Math.min(at - maxResults / 2, ranked.size() - maxResults));
		LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer();
		for (int i = from; i < Math.min(ranked.size(), from + maxResults); i++) {
			scores.add(new LeaderboardScore(i + 1, new Player(ranked.get(i).getKey())));
		}
		return new PendingResult<>(() -> scores);
	}
}
