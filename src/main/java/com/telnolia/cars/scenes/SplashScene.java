/*
 * Animated splash: a full-screen image and two car sprites, each held in an Entity that starts at
 * y=-CAR_HEIGHT and is moved to y=1530 by chained timers. While they move, every
 * Helper.SILENCER_GAP frames a pooled dot spawns at each car's tail, drifts and pulses, and is
 * then recycled. When the second car's move ends, the scene disposes the loading scene and creates
 * the game scene. It also starts a purchase check unless IN_APP_CHECKED is already set.
 */
package com.telnolia.cars.scenes;

import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.DotPool;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.InAppHandler;
import com.telnolia.cars.utils.Prefs;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class SplashScene extends BaseScene 
{
	int updateCount;
	
	Sprite splash;
	
	Sprite car1;
	Sprite car2;
	
	Entity entity1;
	Entity entity2;
	
	/**
	 * Height of the first car's texture region, used for both cars' start offset and their dot
	 * spawn point.
	 */
	private static float CAR_HEIGHT;
	
	
	 DotPool dotPool;
	 
	@Override protected void createScene()
	{
		CAR_HEIGHT = resManager.splashCar1Region.getHeight();
		
		splash = new Sprite(Helper.CENTER_X, Helper.CENTER_Y, resManager.splashRegion, vbm){
			@Override
			protected void draw(GLState pGLState, Camera pCamera) {
				super.draw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		// Each holder starts one car-height below zero, and each car sits at (50,50) inside its
		// 100x100 holder, so car and dot coordinates are local to the holder and move with it.
		entity1 = new Entity(90, -CAR_HEIGHT, 100, 100);
		entity2 = new Entity(630, -CAR_HEIGHT, 100, 100);
		
		car1 = new Sprite(50, 50, resManager.splashCar1Region, vbm);
		car2 = new Sprite(50, 50, resManager.splashCar2Region, vbm);
		
		attachChild(splash);
		entity1.attachChild(car1);
		entity2.attachChild(car2);
	
		this.attachChild(entity1);
		this.attachChild(entity2);
		
		updateCount = 0;
		
		dotPool = new DotPool();
		
		if(!Prefs.readBoolean("IN_APP_CHECKED"))
			InAppHandler.getInstance().checkPurchase();
		
		// Each TimerHandler unregisters itself when it fires, so it runs once; from creation, car
		// 1 moves from 0.6 s to 2.6 s and car 2 from 1.1 s to 2.6 s, give or take frame timing.
		this.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				moveCars();
				
			}
		}));
	}
	
	private void moveCars(){
		this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler outHandler) {
				unregisterUpdateHandler(outHandler);
				
				entity1.registerEntityModifier(new MoveYModifier(2f, entity1.getY(), 1530));
			
				SplashScene.this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						// Only the second car's finish triggers the scene change, by which time
						// the first car's planned move has also run its course.
						entity2.registerEntityModifier(new MoveYModifier(1.5f, entity2.getY(), 1530){
							@Override
							protected void onModifierFinished(
									IEntity pItem) {
								super.onModifierFinished(pItem);
								loadMenuScene();
							}
						});
						
					}
				}));
				
				
			}
		}));
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// Counts frames rather than seconds, so the spawn rate follows the frame rate; the counter
		// resets at each spawn.
		updateCount ++;
		if(updateCount >= Helper.SILENCER_GAP){
			updateCount = 0;
			// Subtracting half the car height gives the car sprite's bottom edge in holder
			// coordinates, matching the holder the dot is attached to.
			silencerAt(car1.getX(), car1.getY()-CAR_HEIGHT/2, Helper.COLOR_ORANGE, entity1);
			silencerAt(car2.getX(), car2.getY()-CAR_HEIGHT/2, Helper.COLOR_BLUE, entity2);
		} 
	}
	
	private void silencerAt(float x, float y, Color c, final Entity parent){
		
		float time = 1f;
		
		final Sprite dot = dotPool.obtainPoolItem();
		// Math.random()*20-10 gives a start jitter in [-10, 10); the second draw gives an end
		// offset in [-50, 50), along with a rise of 150 over one second.
		float randX = (float)(Math.random()*20-10);
		dot.setPosition(x+randX, y);
		dot.setScale(0.1f);
		
		randX = (float)(Math.random()*100-50);
	
		// A pooled dot may still carry modifiers from its previous use, so they are cleared before
		// the new one is registered.
		dot.clearEntityModifiers();
		dot.registerEntityModifier(new ParallelEntityModifier(moveXY(time, dot.getX(), y, x+randX, y-150),
			sequence(scale(time/2, 0.1f, 1f), scale(time/2, 1f, 0.1f))){
				@Override
				protected void onModifierFinished(final IEntity pItem) {
					super.onModifierFinished(pItem);
					dotPool.recyclePoolItem(dot);
				}
		});
		
		// About half the dots take the car's colour and the rest are white.
		if(new Random().nextInt(2) == 0)
			dot.setColor(c);
		else
			dot.setColor(Color.WHITE_ARGB_PACKED_INT);
		
		parent.attachChild(dot);
	}
	
	/**
	 * Back presses are ignored during the splash.
	 */
	@Override public void onBackPressed()
	{
	}
	
	private void loadMenuScene(){
		sceneManager.disposeLoadingScene();
		sceneManager.createGameScene();
	}
	
	@Override protected void disposeScene()
	{
		splash.detachSelf();
		car1.detachSelf();
		car2.detachSelf();
		
		splash.dispose();
		car1.dispose();
		car2.dispose();
		
		this.detachSelf();
		this.dispose();
		
	}
}
