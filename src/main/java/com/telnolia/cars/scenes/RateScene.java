/*
 * Rating prompt: a background image with rate and cancel buttons, whose resources this scene loads
 * itself in createScene and unloads in disposeScene. Showing it pushes the NEXT_RATE pref one day
 * ahead. Any tap or back press tears the scene down through disposeScene, which also hides the
 * banner.
 */
package com.telnolia.cars.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.Prefs;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.JClickListener;

public class RateScene extends BaseScene implements JClickListener 
{
	/**
	 * Only BTN_RATE is tested in onClick; any other id simply closes the prompt.
	 */
	private static final int BTN_RATE = 1;
	private static final int BTN_CANCEL = 2;
	
	Sprite bg;
	
	Sprite rate;
	Sprite cancel;
	
	@Override protected void createScene()
	{
		resManager.loadRateResources();
		bg = new Sprite(Helper.CENTER_X, Helper.CENTER_Y, resManager.rateBGRegion, vbm);
		
	    rate   = new Sprite(200, y(790), resManager.rateStarRegion, vbm);
	    cancel  = new Sprite(520, y(790), resManager.rateCancelRegion, vbm);
	    
	    rate.setOnClickListener(this, BTN_RATE, this);
	    cancel.setOnClickListener(this, BTN_CANCEL, this);
	    
	    attachChild(bg);
	    attachChild(rate);
	    attachChild(cancel);
	    
	    setBackgroundEnabled(false);
	    
	    // 3600*24*1000 ms is 86,400,000 ms, which is 24 hours from now; the timestamp is written
	    // when the prompt is shown, whether or not the player rates.
	    Prefs.writeLong("NEXT_RATE", System.currentTimeMillis()+3600*24*1000); // Nilai yang di kali ini mempresentasikan berapa jam game akan keluarkan rating
	}
	
	@Override protected void setCameraToDefault()
	{
	}
	
	/**
	 * Back closes the prompt exactly as cancel does, without touching RATED.
	 */
	@Override public void onBackPressed()
	{
		disposeScene();	
	}
	
	@Override protected void disposeScene()
	{
		resManager.unloadRateResources();
		rate.detachSelf();
		cancel.detachSelf();
		bg.detachSelf();
		
		rate.dispose();
		cancel.dispose();
		bg.dispose();
		
		this.detachSelf();
		this.dispose();
		
		back();
		
		FacebookAd.getInstance().hideBanner();
	}
	
	@Override public void onClick(Sprite pSprite, int pID, ClickDetector cd,
			int pointerID, float pX, float pY) {
		// RATED is set right after the store is opened, without any confirmation that a rating was
		// left; with no store app to open, it stays unset.
		if(pID == BTN_RATE){
			Uri uri=Uri.parse("market://details?id="+activity.getPackageName());
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				Prefs.writeBoolean("RATED", true);
			} catch (ActivityNotFoundException e) {
			}
		}
		// Both buttons end here, so cancel just closes the prompt and rate closes it after
		// launching the store.
		this.disposeScene();
		
	}
}
