/*
 * Hosts the AndEngine game in an Android activity and connects it to ads, in-app billing and the
 * Google Play Games leaderboard. The engine gets a portrait camera of Helper.WIDTH by
 * Helper.HEIGHT, capped at 60 frames per second. ResourceManager is prepared before SceneManager
 * builds the splash scene that the engine shows first. Pause and resume stop or restart music and
 * pass the pause on to the current scene. A leaderboard request made while signed out sets
 * showBoard and starts sign-in, and onSignInSucceeded finishes the request.
 */
package com.telnolia.cars;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.telnolia.cars.ad.AdMobAd;
import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.gameservice.BaseGameActivity;
import com.telnolia.cars.scenes.GameScene;
import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.InAppHandler;
import com.telnolia.cars.utils.MovingCamera;
import com.telnolia.cars.utils.Prefs;
import com.telnolia.cars.utils.ResourceManager;
import com.telnolia.cars.utils.SceneManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class CarsActivity extends BaseGameActivity
{
	private static final int RC_UNUSED = 101;

	Music currentMusic;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);

		// Ads are set up only while the "IN_APP" preference is false, so once it is set neither
		// network's interstitial is initialised or preloaded here.
		if(!Prefs.readBoolean("IN_APP"))
		{
			AdMobAd.initAds(this);

			FacebookAd.getInstance().init(this);
			FacebookAd.getInstance().loadInterstitial();
		}

		// Billing is initialised in every case because onActivityResult always hands results to
		// its iabHelper first.
		InAppHandler.getInstance().init(this);

		// Games sign-in does not start on its own; it begins only from showLeaderboardsRequested
		// or loginWithGoogle.
		getGameHelper().setConnectOnStart(false);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_cars;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.surface;
	}

	@SuppressLint("NewApi")
	public void switchToImmersiveMode() {
		// Posted to the UI thread because decor view flags may only be changed there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// FillResolutionPolicy stretches this camera over the whole surface; the MovingCamera
		// chosen here is what the cast in onCreateResources depends on.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), new MovingCamera(0.0f, 0.0f, Helper.WIDTH, Helper.HEIGHT));
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// Music restarts only when the current scene is a GameScene and the "MUSIC" preference is
		// on, so other scenes stay silent after a resume.
		if(SceneManager.getInstance().getCurrentScene() instanceof GameScene)
		{
			if(Prefs.readBoolean("MUSIC"))
			{
				if (ResourceManager.getInstance().music != null) {
					ResourceManager.getInstance().music.play();
				}

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Music is paused in every case; the null check covers a pause before ResourceManager has
		// loaded it.
		if(ResourceManager.getInstance().music != null) ResourceManager.getInstance().music.pause();

		BaseScene s = SceneManager.getInstance().getCurrentScene();
		// The current scene can still be null if the activity pauses before the splash scene
		// exists.
		if(s!=null)s.onPause();
	}

	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// Must finish before onCreateScene, since the splash scene is built from the manager
		// prepared here.
		ResourceManager.getInstance().prepareManager(getEngine(), this, (MovingCamera) getEngine().getCamera(), getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
	}

	@Override
	public void onBackPressed() {
		// Back presses go to whichever scene is current; the activity itself never handles them.
		SceneManager.getInstance().getCurrentScene().onBackPressed();
	}

	@Override
	public void onPopulateScene(final Scene pScene, final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The billing helper sees each result first; only results it does not claim reach the base
		// class.
		if(!InAppHandler.getInstance().iabHelper.handleActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void showMessage(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(CarsActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onSignInFailed()
	{
	}

	@Override
	public void onSignInSucceeded()
	{
		// showBoard is true only after a leaderboard request made while signed out; clearing it
		// first stops a later sign-in from opening the board again.
		if(showBoard)
		{
			showBoard = false;
			// The stored best score is submitted before the board opens, so the player's score is
			// on it.
			submitScore(Prefs.readInt("BEST_SCORE"));
			showLeaderboardsRequested();
		}
	}

	/**
	 * Pending-request flag shared between showLeaderboardsRequested and onSignInSucceeded.
	 */
	boolean showBoard;
	public void showLeaderboardsRequested() {
		if(isSignedIn())
		{
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),getString(R.string.leaderboard_easy)),RC_UNUSED);
		}
		else
		{
			showBoard = true;
			// Sign-in finishes asynchronously, and onSignInSucceeded picks up the request.
			beginUserInitiatedSignIn();
		}
	}

	public void submitScore(int score)
	{
		// When signed out, the score is dropped rather than queued.
		if(isSignedIn())
			Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_easy), score);
	}

	public boolean isSignedInwithGoogle()
	{
		return isSignedIn();
	}

	public void loginWithGoogle()
	{
		beginUserInitiatedSignIn();
	}

	public void showBanner()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				findViewById(R.id.adLayout).setVisibility(View.VISIBLE);
			}
		});
	}

	public void hideBanner()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				findViewById(R.id.adLayout).setVisibility(View.GONE);
			}
		});
	}
}
