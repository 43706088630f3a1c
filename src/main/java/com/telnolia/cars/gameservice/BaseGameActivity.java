/*
 * Ties a GameHelper's life to the activity: onCreate builds it with this activity as both context
 * and listener, and onStart and onStop pass to it after the superclass runs. The accessors below
 * delegate to it, so subclasses get sign-in state without the client. Before onCreate, gameHelper
 * is still null.
 */
package com.telnolia.cars.gameservice;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.ui.activity.LayoutGameActivity;

/**
 * An AndEngine activity owning a Play Games sign-in helper, which it hands its start and stop.
 */
public abstract class BaseGameActivity extends LayoutGameActivity implements GameHelper.GameHelperListener {

	private GameHelper gameHelper;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		gameHelper = new GameHelper(this, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		gameHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}

	public GameHelper getGameHelper() {
		return gameHelper;
	}

	protected GoogleApiClient getApiClient() {
		return gameHelper.getApiClient();
	}

	protected boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	protected void beginUserInitiatedSignIn() {
		gameHelper.beginUserInitiatedSignIn();
	}
}
