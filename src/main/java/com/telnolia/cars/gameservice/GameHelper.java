/*
 * Wraps one GoogleApiClient that has this object as its connection callback. onStart connects
 * unless setConnectOnStart(false) was called first, and onStop disconnects. A finished connection
 * reports onSignInSucceeded to the listener. A user-started sign-in reports success at once when
 * already connected; otherwise it starts a connect, and onConnected then gives the same report.
 */
package com.telnolia.cars.gameservice;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Play Games client and tells the listener when sign-in succeeds.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private final GoogleApiClient apiClient;
	private final GameHelperListener listener;
	/**
	 * Only onStart reads this, so a change takes effect at the next start and does not touch a
	 * connection already under way.
	 */
	private boolean connectOnStart = true;

	public GameHelper(Activity activity, GameHelperListener listener) {
		this.listener = listener;
		apiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this).build();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void setConnectOnStart(boolean connectOnStart) {
		this.connectOnStart = connectOnStart;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void onStart() {
		if (connectOnStart) apiClient.connect();
	}

	public void onStop() {
		apiClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		if (apiClient.isConnected()) listener.onSignInSucceeded();
		else apiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		apiClient.connect();
	}
}
