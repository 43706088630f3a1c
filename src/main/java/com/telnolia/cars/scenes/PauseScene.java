/*
 * Pause overlay: a translucent layer with a title and two buttons, home and resume, wired to
 * onClick. Creating it always requests an interstitial. Every way out goes through disposeScene,
 * which releases the pause resources, detaches and disposes each entity, calls back() and hides
 * the banner. The resuming paths then set GameScene.RUNNING to true, while the home path hands
 * control to onHomeClicked without touching that flag.
 */
package com.telnolia.cars.scenes;

import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.Helper;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.JClickListener;

public abstract class PauseScene extends BaseScene implements JClickListener 
{
	private static final int BTN_HOME = 1;
	private static final int BTN_RESUME = 2;
	
	Rectangle bg;
	
	Sprite title;
	Sprite home;
	Sprite resume;
	
	@Override protected void createScene()
	{
		bg = new Rectangle(Helper.CENTER_X, Helper.CENTER_Y, Helper.WIDTH, Helper.HEIGHT, vbm);
		title = new Sprite (360, y(215), resManager.pauseTitleRegion, vbm);
		
		home = new Sprite(265, y(500), resManager.pauseHomeRegion, vbm);
	    resume   = new Sprite(455, y(500), resManager.pauseResumeRegion, vbm);
	    
	    bg.setColor(0, 0, 0, Helper.LAYER_ALPHA);
	    
	    home.setOnClickListener(this, BTN_HOME, this);
	    resume.setOnClickListener(this, BTN_RESUME, this);
	    
	    attachChild(bg);
	    attachChild(title);
	    attachChild(home);
	    attachChild(resume);
	    
	    setBackgroundEnabled(false);
	    
	    // Shown on every pause, with neither a counter nor an IN_APP check such as the game-over
	    // overlay uses.
	    FacebookAd.getInstance().showInterstitial();
	}
	
	@Override protected void setCameraToDefault()
	{
	}
	
	@Override public void onBackPressed()
	{
		// Back behaves like resume: the overlay is torn down first, then the game flag is raised
		// again.
		disposeScene();	
		GameScene.RUNNING = true;
	}
	
	@Override protected void disposeScene()
	{
		resManager.unloadPauseResources();
		
		title.detachSelf();
		home.detachSelf();
		resume.detachSelf();
		bg.detachSelf();
		
		title.dispose();
		home.dispose();
		resume.dispose();
		bg.dispose();
		
		this.detachSelf();
		this.dispose();
		
		back();
		
		FacebookAd.getInstance().hideBanner();
	}
	
	@Override public void onClick(Sprite pSprite, int pID, ClickDetector cd,
			int pointerID, float pX, float pY) {
		// Disposing before the switch means either branch runs with the overlay already gone; any
		// id other than BTN_HOME counts as resume.
		disposeScene();
		switch(pID){
		case BTN_HOME:
			onHomeClicked();
			break;
		default:
			GameScene.RUNNING = true;
			break;
		}
		
	}
	
	public abstract void onHomeClicked();
}
