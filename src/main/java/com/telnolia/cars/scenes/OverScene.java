/*
 * Game-over overlay: createScene builds a translucent layer with the run's score, the stored best
 * (updated first when beaten) and five buttons, all of which report to onClick by id. Replay and
 * home tear the overlay down through disposeScene and then hand control to the subclass through
 * onReplay or onGotoHome. Music, rate and no-ads act in place without closing the overlay. State
 * shared with the rest of the game passes through the Prefs keys BEST_SCORE, MUSIC and IN_APP and
 * the static GameScene.SCORE and GameScene.RUNNING.
 */
package com.telnolia.cars.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.InAppHandler;
import com.telnolia.cars.utils.Prefs;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.JClickListener;

public abstract class OverScene extends BaseScene implements JClickListener
{
	/**
	 * Button ids are passed with each listener registration and switched on in onClick, so they
	 * must stay distinct.
	 */
	private static final int BTN_REPLAY	= 1;
	private static final int BTN_HOME = 2;
	private static final int BTN_STAR = 3;
	private static final int BTN_MUSIC = 4;
	private static final int BTN_ADS = 5;
	
	/**
	 * Counts every creation of this overlay for as long as the process lives; it is only
	 * incremented here and gates the interstitial below.
	 */
	public static int SCREEN_COUNTER = 0;
	
	Rectangle bg;
	
	Sprite 	  over;
	Sprite 	  replay;
    Sprite 	  home;
    Sprite 	  star;
    TiledSprite 	  music;
    Sprite 	  ads;

    
    Text	  score;
    Text	  best;
    
    Text	  scoreTitle;
    Text	  bestTitle;

    
	@Override protected void createScene()
	{
		bg = new Rectangle(Helper.CENTER_X, Helper.CENTER_Y, Helper.WIDTH, Helper.HEIGHT, vbm);
		over = new Sprite (360, y(150), resManager.overTitleRegion, vbm);
		
		replay = new Sprite(360, y(560), resManager.overReplayRegion, vbm);
	    home   = new Sprite(135, y(790), resManager.overHomeRegion, vbm);
	    star   = new Sprite(285, y(790), resManager.overStarRegion, vbm);
	    music  = new TiledSprite(435, y(790), resManager.overMusicRegion, vbm);
	    ads    = new Sprite(585, y(790), resManager.overAdsRegion, vbm);
	    
	    String bestTitleText = "BEST";
	    if(GameScene.SCORE > Prefs.readInt("BEST_SCORE")){
	    	Prefs.writeInt("BEST_SCORE", GameScene.SCORE);
	    	bestTitleText = "BEST*";
	    }
	    
	    scoreTitle = new Text(100, y(285), resManager.font75, "SCORE", vbm);
	    bestTitle = new Text(100, y(365), resManager.font75, bestTitleText, vbm);
	    // Text is positioned by its centre, so adding half the width pins each title's left edge
	    // at x=190 whatever its length.
	    scoreTitle.setX(190+scoreTitle.getWidth()/2);
	    bestTitle.setX(190+bestTitle.getWidth()/2);
	    
	    score = new Text(100, y(285), resManager.font75, ""+GameScene.SCORE, vbm);
	    best = new Text(100, y(365), resManager.font75, ""+Prefs.readInt("BEST_SCORE"), vbm);
	    // Subtracting half the width right-aligns the numbers at x=530; a score 100 wide gets
	    // centre 480 and spans 430 to 530.
	    score.setX(530-score.getWidth()/2);
	    best.setX(530-best.getWidth()/2);
	    
	    bg.setColor(0, 0, 0, Helper.LAYER_ALPHA);
	    
	    replay.setOnClickListener(this, BTN_REPLAY, this);
	    home.setOnClickListener(this, BTN_HOME, this);
	    star.setOnClickListener(this, BTN_STAR, this);
	    music.setOnClickListener(this, BTN_MUSIC, this);
	    ads.setOnClickListener(this, BTN_ADS, this);
	    
	    // Tile 1 stands for music on and tile 0 for off, matching the toggle in onClick.
	    if(Prefs.readBoolean("MUSIC"))
	    	music.setCurrentTileIndex(1);
	    
	    // Attach order is draw order, so the translucent bg goes first and sits beneath the title,
	    // texts and buttons.
	    attachChild(bg);
	    attachChild(over);
	    attachChild(scoreTitle);
	    attachChild(bestTitle);
	    attachChild(score);
	    attachChild(best);
	    attachChild(replay);
	    attachChild(home);
	    attachChild(star);
	    attachChild(music);
	    attachChild(ads);
	    
	    setBackgroundEnabled(false);
	    
	    // Once no-ads is owned, the ads button is dimmed to 30% alpha and its listener replaced
	    // with null, the same treatment the purchase callback applies.
	    if(Prefs.readBoolean("IN_APP")){
	    	ads.setAlpha(0.3f);
	    	ads.setOnClickListener(this, null);
	    }
	    
	    // Because the counter is never reset here, the first two overlays show no interstitial and
	    // the third and every later one does, unless IN_APP is set.
	    SCREEN_COUNTER ++;
	    if(SCREEN_COUNTER >= 3 && !Prefs.readBoolean("IN_APP"))
	    	FacebookAd.getInstance().showInterstitial();
	}
	
	@Override protected void setCameraToDefault()
	{
		
	}
	
	@Override protected void disposeScene()
	{
		// Children are detached before they are disposed, the scene itself goes last, and back()
		// runs only after everything has been released.
		resManager.unloadOverResources();
		
		// Detach all
		over.detachSelf();
		scoreTitle.detachSelf();
		bestTitle.detachSelf();
		score.detachSelf();
		best.detachSelf();
		replay.detachSelf();
		home.detachSelf();
		star.detachSelf();
		music.detachSelf();
		ads.detachSelf();
		bg.detachSelf();
		
		over.dispose();
		scoreTitle.dispose();
		bestTitle.dispose();
		score.dispose();
		best.dispose();
		replay.dispose();
		home.dispose();
		star.dispose();
		music.dispose();
		ads.dispose();
		bg.dispose();
		
		this.detachSelf();	
		this.dispose();	
		
		back();
	}
	
	@Override public void onBackPressed()
	{
		// Teardown comes before onGotoHome, so the subclass takes control with this overlay
		// already gone; the home button routes through here too.
		disposeScene();
		onGotoHome();
	}
	
	@Override public void onClick(Sprite pSprite, int pID, ClickDetector cd,
			int pointerID, float pX, float pY) {
		switch(pID){
		case BTN_ADS:
			// The purchase result arrives later through the listener, while showMessage below runs
			// straight after the request, before any outcome.
			InAppHandler.getInstance().purchaseNoAds(new InAppHandler.OnInAppListener() {
				
				@Override
				public void onInAppSucceeded(String productid) {
					// Only the "no_ads" product changes the prefs; IN_APP_CHECKED is set as well,
					// so the splash skips its purchase check next time.
					if(productid.equals("no_ads")){
						ads.setAlpha(0.3f);
						ads.setOnClickListener(OverScene.this, null);
						Prefs.writeBoolean("IN_APP", true);
						Prefs.writeBoolean("IN_APP_CHECKED", true);
						FacebookAd.getInstance().hideBanner();
					}
				}
				
				// A failed purchase leaves the button and the prefs untouched.
				@Override
				public void onInAppFailure(String error) {
					
				}
			});
			showMessage("Start NoAds InApp");
			break;
		case BTN_MUSIC:
			// Turning music off pauses it; turning it on restarts from position 0, but only if it
			// is not already playing.
			if(Prefs.readBoolean("MUSIC")){
				music.setCurrentTileIndex(0);
				Prefs.writeBoolean("MUSIC", false);
				if(resManager.music.isPlaying())
					resManager.music.pause();
			}else{
				music.setCurrentTileIndex(1);
				Prefs.writeBoolean("MUSIC", true);
				if(!resManager.music.isPlaying()){
					resManager.music.seekTo(0);
					resManager.music.play();
				}
			}
			break;
		case BTN_STAR:
			// Opens this app's own store page through the market: scheme, built from the package
			// name.
			Uri uri=Uri.parse("market://details?id="+activity.getPackageName());
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
				// No store app on the device: the tap opens nothing.
			}
			break;
		case BTN_HOME:
			onBackPressed();
			break;
		case BTN_REPLAY:
			// RUNNING is raised before the overlay is torn down and before onReplay hands control
			// to the subclass.
			GameScene.RUNNING = true;
			disposeScene();
			onReplay();
			break;
		}
	}
	
	/**
	 * Subclass hooks, each called after disposeScene has already run.
	 */
	public abstract void onReplay();
	public abstract void onGotoHome();
}
