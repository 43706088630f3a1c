/*
 * Base for every scene. The constructor pulls the engine, activity, camera and vertex buffer
 * manager from the ResourceManager singleton, stops game scrolling and recentres the camera. It
 * then calls createScene and shows the banner ad unless the IN_APP preference is set. Because
 * createScene runs inside this constructor, a subclass's own field initialisers and constructor
 * body have not run yet when it executes. The small helper methods only wrap AndEngine modifier
 * constructors to shorten scene code.
 */
package com.telnolia.cars.utils;

import com.telnolia.cars.CarsActivity;
import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.scenes.GameScene;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	protected SceneManager sceneManager;
	protected ResourceManager resManager;
	protected Engine engine;
	protected CarsActivity activity;
	protected MovingCamera camera;
	protected VertexBufferObjectManager vbm;
	
	/**
	 * Flips a y value within the 1280-high design space, e.g. y(100) = 1280 - 100 = 1180.
	 */
	public float y(float y) {
		return Helper.CENTER_Y * 2 - y;
	}
	
	public BaseScene() {
		// Clearing the flag stops MovingCamera from scrolling while a new scene is built.
		GameScene.RUNNING = false;
		sceneManager = SceneManager.getInstance();
		resManager = ResourceManager.getInstance();
		engine = resManager.getEngine();
		activity = resManager.getActivity();
		camera = resManager.getCamera();
		vbm = resManager.getVbm();
		
		setCameraToDefault();
		// With the default centre this is 640 - 640 = 0. A subclass that overrides
		// setCameraToDefault gets the scene shifted by the camera's offset from 640.
		setY(camera.getCenterY() - Helper.CENTER_Y);

		createScene();
		
		if (!Prefs.readBoolean(Helper.IN_APP)) {
			FacebookAd.getInstance().showBanner();
		}
	}
	
	protected void setCameraToDefault() {
		camera.setCenter(Helper.CENTER_X, Helper.CENTER_Y);
	}
	
	protected void showMessage(String msg) {
		activity.showMessage(msg);
	}

	protected LoopEntityModifier loop(IEntityModifier modifier) {
		return new LoopEntityModifier(modifier);
	}
	
	protected SequenceEntityModifier sequence(IEntityModifier... modifiers) {
		return new SequenceEntityModifier(modifiers);
	}
	
	protected RotationModifier  rotate(float pDuration, float pFromRotation, float pToRotation) {
		return new RotationModifier(pDuration, pFromRotation, pToRotation);
	}
	
	protected ScaleModifier scale(float pDuration, float pFromScale, float pToScale) {
		return new ScaleModifier(pDuration, pFromScale, pToScale);
	}
	
	protected MoveXModifier moveX(float pDuration, float pFromX, float pToX) {
		return new MoveXModifier(pDuration, pFromX, pToX);
	}
	protected MoveYModifier moveY(float pDuration, float pFromY, float pToY) {
		return new MoveYModifier(pDuration, pFromY, pToY);
	}
	protected MoveModifier moveXY(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		return new MoveModifier(pDuration, pFromX, pFromY, pToX, pToY);
	}
	
	@Override
	public void back() {
		super.back();
		// Uses the same preference check as the constructor, so once IN_APP is set the banner
		// calls are skipped.
		if (!Prefs.readBoolean(Helper.IN_APP))
			hideBanner();
	}
	
	protected void showBanner() {
		activity.showBanner();
	}

	protected void hideBanner() {
		activity.hideBanner();
	}

	public void onPause() {
	}

	protected abstract void createScene();

	protected abstract void disposeScene();

	public abstract void onBackPressed();
}
