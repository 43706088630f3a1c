// Stand-in for AndEngine (no GL): the visible scene bounds and the HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float mXMin, mXMax, mYMin, mYMax;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mXMax - mXMin; }
	public float getHeight() { return mYMax - mYMin; }
	public float getCenterX() { return (mXMin + mXMax) / 2; }
	public float getCenterY() { return (mYMin + mYMax) / 2; }

	public void setCenter(float pCenterX, float pCenterY) {
		float dX = pCenterX - getCenterX(), dY = pCenterY - getCenterY();
		mXMin += dX;
		mXMax += dX;
		mYMin += dY;
		mYMax += dY;
	}

	public HUD getHUD() { return mHUD; }
	public void setHUD(HUD pHUD) { mHUD = pHUD; }
	public boolean hasHUD() { return mHUD != null; }
	public void setChaseEntity(IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }

	/**
	 * This does nothing here, so the camera never follows the chase entity, whereas AndEngine's
	 * camera recenters on it each update.
	 */
	public void updateChaseEntity() {
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mHUD != null) mHUD.onUpdate(pSecondsElapsed);
		updateChaseEntity();
	}
}
