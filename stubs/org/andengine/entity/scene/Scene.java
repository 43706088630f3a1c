// Stand-in for AndEngine (no GL): root entity with background, child scene, touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity {
	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;
	/** Not entity children: a child scene is updated, drawn and touched through these fields. */
	private Scene mChildScene, mParentScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();

	public void setBackground(IBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	/**
	 * Opens the child scene as modal for drawing, updating and touches; AndEngine's
	 * setChildScene(Scene) passes false for all three, and its setChildSceneModal is the one that
	 * passes true.
	 */
	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, true, true, true);
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public boolean hasChildScene() { return mChildScene != null; }
	public Scene getChildScene() { return mChildScene; }
	public void clearChildScene() { mChildScene = null; }

	/** Clears this scene's child scene and takes this scene off its parent scene. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			if (mParentScene.mChildScene == this) mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	/** The child scene first (a modal-touch one ends it there), then the touch areas, last registered first. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) return true;
			if (mChildSceneModalTouch) return false;
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (!area.contains(x, y)) continue;
			float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
			if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) return true;
		}
		return false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) mChildScene.onUpdate(pSecondsElapsed);
	}

	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		if (mChildScene == null || !mChildSceneModalDraw) {
			if (mBackgroundEnabled && mBackground != null) mBackground.onDraw(pGLState, pCamera);
			super.onManagedDraw(pGLState, pCamera);
		}
		if (mChildScene != null) mChildScene.onDraw(pGLState, pCamera);
	}
}
