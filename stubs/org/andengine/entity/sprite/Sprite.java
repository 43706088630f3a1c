// Stand-in for AndEngine (no GL): a region-sized entity, clickable through the game's JClickDetector.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.JClickDetector;
import org.andengine.input.touch.detector.JClickDetectorListener;
import org.andengine.input.touch.detector.JClickListener;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private ITextureRegion mTextureRegion;
	private JClickDetector mClickDetector;
	private int mClickTag;

	/**
	 * The buffer manager is ignored; AndEngine builds the sprite's vertex buffer with it.
	 */
	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void setRegion(ITextureRegion pTextureRegion) {
		mTextureRegion = pTextureRegion;
		setSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	public void setOnClickListener(Scene pScene, JClickListener pClickListener) {
		setOnClickListener(pScene, JClickDetectorListener.DEFAULT_TAG, pClickListener);
	}

	/** Registers this sprite as a touch area of pScene; a null listener leaves it unclickable. */
	public void setOnClickListener(Scene pScene, int pTag, JClickListener pClickListener) {
		pScene.unregisterTouchArea(this);
		mClickDetector = null;
		if (pClickListener == null) return;
		mClickTag = pTag;
		mClickDetector = new JClickDetector((pClickTag, pClickDetector, pPointerID, pSceneX, pSceneY)
				-> pClickListener.onClick(this, pClickTag, pClickDetector, pPointerID, pSceneX, pSceneY));
		pScene.registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (mClickDetector == null) return false;
		mClickDetector.onTouchEvent(mClickTag, pSceneTouchEvent);
		return true;
	}
}
