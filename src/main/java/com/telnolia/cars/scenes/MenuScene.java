/*
 * Menu overlay shown on the game HUD, with play, leaderboard, rate, music toggle and no-ads
 * buttons that all report to one onClick, told apart by tag. On creation it sets the music tile
 * from preferences, dims the no-ads button after purchase, asks for Google sign-in once when
 * online, loads the banner if needed and may open a rate prompt as a child scene. Play disposes
 * this menu first and then calls the subclass's onPlayClicked.
 */
package com.telnolia.cars.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.ConnectionDetector;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.InAppHandler;
import com.telnolia.cars.utils.Prefs;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.JClickListener;

public abstract class MenuScene extends BaseScene implements JClickListener {

	private static final int BTN_PLAY = 1;
	private static final int BTN_LEADER = 2;
	private static final int BTN_STAR = 3;
	private static final int BTN_MUSIC = 4;
	private static final int BTN_ADS = 5;

	/**
	 * Static, so sign-in is asked for only once while the class stays loaded, not on each menu
	 * showing.
	 */
	private static boolean ASK_FOR_LOGIN = true;

	Sprite title;
	Sprite play;
	Sprite leader;
	Sprite star;
	Rectangle bg;
	TiledSprite music;
	Sprite ads;

	@Override
	protected void createScene() {

		// A full-screen black layer at LAYER_ALPHA that dims the game behind the menu.
		bg = new Rectangle(Helper.CENTER_X, Helper.CENTER_Y, Helper.WIDTH, Helper.HEIGHT, vbm);

		title = new Sprite(360, y(200), resManager.menuTitleRegion, vbm);
		play = new Sprite(360, y(498), resManager.menuPlayRegion, vbm);
		leader = new Sprite(135, y(790), resManager.menuLeaderRegion, vbm);
		star = new Sprite(285, y(790), resManager.menuStarRegion, vbm);
		music = new TiledSprite(435, y(790), resManager.menuMusicRegion, vbm);
		ads = new Sprite(585, y(790), resManager.menuAdsRegion, vbm);

		bg.setColor(0f,0f,0f,Helper.LAYER_ALPHA);

		play.setOnClickListener(this, BTN_PLAY,this);
		leader.setOnClickListener(this, BTN_LEADER, this);
		star.setOnClickListener(this, BTN_STAR, this);
		music.setOnClickListener(this, BTN_MUSIC, this);
		ads.setOnClickListener(this, BTN_ADS, this);

		// Tile 1 means music on and tile 0 means off; BTN_MUSIC keeps this pairing.
		if (Prefs.readBoolean("MUSIC"))
			music.setCurrentTileIndex(1);

		attachChild(bg);
		attachChild(title);
		attachChild(play);
		attachChild(leader);
		attachChild(star);
		attachChild(music);
		attachChild(ads);

		// With no background drawn, the game scene stays visible under the menu.
		setBackgroundEnabled(false);

		if (Prefs.readBoolean("IN_APP")){
			ads.setAlpha(0.3f);
			// Removing the listener leaves the dimmed button inert once ads are bought.
			ads.setOnClickListener(this, null);
		}

		if (ConnectionDetector.isConnectingToInternet(activity) && !activity.isSignedInwithGoogle() && ASK_FOR_LOGIN){
			activity.loginWithGoogle();
			ASK_FOR_LOGIN = false;
		}

		if (!FacebookAd.getInstance().isBannerLoaded())
			FacebookAd.getInstance().loadBannerAd();
		
		// Shows the rate prompt only if the app was not rated and the stored next-prompt time has
		// passed; onSceneTouchEvent then routes touches to it.
		if (!Prefs.readBoolean("RATED") && Prefs.readLong("NEXT_RATE") <= System.currentTimeMillis()){
			RateScene rateScene = new RateScene();
			setChildScene(rateScene, false, true, true);

		}

	}


	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

		if (hasChildScene()){
			return getChildScene().onSceneTouchEvent(pSceneTouchEvent);
		} else 
			return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	@Override
	protected void disposeScene() {

		resManager.unloadMenuResources();

		title.detachSelf();
		play.detachSelf();
		leader.detachSelf();
		star.detachSelf();
		music.detachSelf();
		ads.detachSelf();
		bg.detachSelf();

		title.dispose();
		play.dispose();
		leader.dispose();
		star.dispose();
		music.dispose();
		ads.dispose();
		bg.dispose();

		// Detaches and disposes the menu itself after its sprites.
		detachSelf();
		dispose();

		super.back();
	}

	@Override
	public void onBackPressed() {
		// While the rate prompt is open, back closes the prompt only.
		if (hasChildScene()) {
			((BaseScene) getChildScene()).onBackPressed();
			return;
		}
		// Leaves the app entirely when back is pressed on the main menu.
		disposeScene();
		System.exit(0);
	}

	@Override
	public void onClick(Sprite sprite, int tag, ClickDetector detector,
			int pointerID, float x, float y) {

		switch (tag){

		case BTN_PLAY:

			disposeScene();
			onPlayClicked();

			break;

		case BTN_MUSIC:

			if (Prefs.readBoolean("MUSIC")){
				music.setCurrentTileIndex(0);
				Prefs.writeBoolean("MUSIC", false);
				if (resManager.music.isPlaying())
					resManager.music.pause();
			} else {
				music.setCurrentTileIndex(1);
				Prefs.writeBoolean("MUSIC", true);
				if (!resManager.music.isPlaying()){
					// Turning music on restarts the track from the beginning; turning it off only
					// pauses it.
					resManager.music.seekTo(0);
					resManager.music.play();
				}
			}

			break;

		case BTN_STAR:			

			// Opens this app's store page through the market URI scheme.
			Uri uri = Uri.parse("market://details?id="+activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No store app on the device: the tap opens nothing.
			}

			break;

		case BTN_LEADER:

			if (!ConnectionDetector.isConnectingToInternet(activity)){
				// A Toast has to be shown from the UI thread, so it is posted there.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
					}
				});
			} else 
				activity.showLeaderboardsRequested();

			break;

		case BTN_ADS:
			
			if (!ConnectionDetector.isConnectingToInternet(activity)){
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				
			InAppHandler.getInstance().purchaseNoAds(new InAppHandler.OnInAppListener() {
				@Override
				public void onInAppSucceeded(String sku) {
					// Only the "no_ads" SKU disables the button, records the purchase in both
					// preferences and hides the banner; a failure leaves everything as it was.
					if (sku.equals("no_ads")){
						ads.setAlpha(0.3f);
						ads.setOnClickListener(MenuScene.this, null);

						Prefs.writeBoolean("IN_APP", true);
						Prefs.writeBoolean("IN_APP_CHECKED", true);
						FacebookAd.getInstance().hideBanner();
					}
				}

				@Override
				public void onInAppFailure(String reason) {

				}
			});
			
			}
			break;

		default: break;
		}
	}

	/**
	 * Called after the menu has disposed itself.
	 */
	public abstract void onPlayClicked();
	
}
