/*
 * Stand-in for Play services' GoogleApiClient (the sign-in service is not rebuilt): a connection
 * that is on or off.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
