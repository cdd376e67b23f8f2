/*
 * Replacement for the Play Games samples' GameHelper. beginUserInitiatedSignIn starts the sign-in
 * service's screen for a result; its answer, handed to onActivityResult, connects the client or
 * fails the sign-in. onStart reconnects a player who signed in before; onStop disconnects.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;
	private static final int RC_SIGN_IN = 9001;

	public interface GameHelperListener {
		void onSignInSucceeded();

		void onSignInFailed();
	}

	private Activity mActivity;
	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	private GameHelperListener mListener;
	private boolean mConnectOnStart;

	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mActivity.startActivityForResult(new Intent("com.google.android.gms.SIGN_IN"), RC_SIGN_IN);
	}

	public void signOut() {
		mConnectOnStart = false;
		mGoogleApiClient.disconnect();
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		if (mConnectOnStart) {
			connect();
		}
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_SIGN_IN) {
			return;
		}
		if (responseCode == Activity.RESULT_OK) {
			connect();
		} else {
			mListener.onSignInFailed();
		}
	}

	private void connect() {
		mConnectOnStart = true;
		mGoogleApiClient.connect();
		mListener.onSignInSucceeded();
	}
}
