/*
 * Two-option chooser overlay: a translucent layer with a title and two buttons that report to
 * onClick. A tap calls the matching subclass hook, then raises GameScene.RUNNING and tears the
 * overlay down. Back instead tears it down and then calls onShowMenu. disposeScene releases the
 * selection resources, detaches and disposes each entity, and calls back().
 */
package com.telnolia.cars.scenes;

import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.Helper;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.JClickListener;

public abstract class SelectionScene extends BaseScene implements JClickListener 
{
	private static final int BTN_SINGLE = 1;
	private static final int BTN_DOUBLE = 2;
	
	Rectangle bg;
	
	Sprite title;
	Sprite singleCar;
	Sprite doubleCar;
	
	@Override protected void createScene()
	{
		bg = new Rectangle(Helper.CENTER_X, Helper.CENTER_Y, Helper.WIDTH, Helper.HEIGHT, vbm);
		title = new Sprite (360, y(215), resManager.selectTitleRegion, vbm);
		
		singleCar = new Sprite(360, y(400), resManager.select1Region, vbm);
	    doubleCar   = new Sprite(360, y(600), resManager.select2Region, vbm);
	    
	    bg.setColor(0, 0, 0, Helper.LAYER_ALPHA);
	    
	    singleCar.setOnClickListener(this, BTN_SINGLE, this);
	    doubleCar.setOnClickListener(this, BTN_DOUBLE, this);
	    
	    attachChild(bg);
	    attachChild(title);
	    attachChild(singleCar);
	    attachChild(doubleCar);
	    
	    setBackgroundEnabled(false);
	}
	
	@Override protected void setCameraToDefault()
	{
	}
	
	@Override public void onBackPressed()
	{
		// On back, teardown happens before onShowMenu, the reverse of the order used on a tap.
		disposeScene();	
		onShowMenu();
	}
	
	@Override protected void disposeScene()
	{
		resManager.unloadSelectionResources();
		
		title.detachSelf();
		singleCar.detachSelf();
		doubleCar.detachSelf();
		bg.detachSelf();
		
		title.dispose();
		singleCar.dispose();
		doubleCar.dispose();
		bg.dispose();
		
		this.detachSelf();
		this.dispose();
		
		back();
	}
	
	@Override public void onClick(Sprite pSprite, int pID, ClickDetector cd,
			int pointerID, float pX, float pY) {
		// Any id other than BTN_SINGLE is treated as the double choice.
		if(pID == BTN_SINGLE)
			onSingleClicked();
		else
			onDoubleClicked();
		
		// The subclass hook has already run while the overlay was still attached; only then is the
		// flag raised and the overlay disposed.
		GameScene.RUNNING = true;
		disposeScene();
		
	}
	
	 public abstract void onSingleClicked();
	 public abstract void onDoubleClicked();
	 public abstract void onShowMenu();
}
