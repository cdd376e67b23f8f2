/*
 * Stand-in for Play Games' Players: there is one local player.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {

	private static final String LOCAL_PLAYER_ID = "local";

	public String getCurrentPlayerId(GoogleApiClient client) {
		return LOCAL_PLAYER_ID;
	}
}
