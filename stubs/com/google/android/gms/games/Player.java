/*
 * Stand-in for Play Games' Player.
 */
package com.google.android.gms.games;

public class Player {

	private final String playerId;

	public Player(String playerId) {
		this.playerId = playerId;
	}

	public String getPlayerId() {
		return playerId;
	}
}
