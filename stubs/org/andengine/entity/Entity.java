// Stand-in for AndEngine (no GL): entity tree, updates, modifiers, handlers, draw pass, box tests.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mRotation, mScaleX = 1, mScaleY = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true, mDisposed;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public float getX() { return mX; }
	@Override public float getY() { return mY; }
	@Override public void setX(float pX) { mX = pX; }
	@Override public void setY(float pY) { mY = pY; }
	@Override public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	protected void setSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
	public float getRotation() { return mRotation; }
	@Override public void setRotation(float pRotation) { mRotation = pRotation; }
	@Override public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public float getAlpha() { return mAlpha; }
	@Override public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	@Override public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setColor(int pARGB) {
		setColor((pARGB >> 16 & 0xFF) / 255f, (pARGB >> 8 & 0xFF) / 255f, (pARGB & 0xFF) / 255f, (pARGB >>> 24) / 255f);
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public IEntity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) throw new IllegalStateException("pEntity already has a parent!");
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		pEntity.mParent = null;
		return true;
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (Entity child : mChildren) child.mParent = null;
		mChildren.clear();
	}

	/** A child is placed from its parent's bottom-left corner; the parents' scale and rotation are ignored. */
	public float[] getSceneCenterCoordinates() {
		if (mParent == null) return new float[] {mX, mY};
		float[] parent = mParent.getSceneCenterCoordinates();
		return new float[] {parent[0] - mParent.mWidth / 2 + mX, parent[1] - mParent.mHeight / 2 + mY};
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float[] center = getSceneCenterCoordinates();
		return new float[] {pX - center[0] + mWidth / 2, pY - center[1] + mHeight / 2};
	}

	/**
	 * This test ignores rotation and the parents' scale, unlike AndEngine's rectangular shapes,
	 * which test against their transformed corners.
	 */
	public boolean contains(float pX, float pY) {
		float[] center = getSceneCenterCoordinates();
		return Math.abs(pX - center[0]) <= mWidth * mScaleX / 2 && Math.abs(pY - center[1]) <= mHeight * mScaleY / 2;
	}

	@Override
	public boolean collidesWith(IEntity pOtherEntity) {
		Entity other = (Entity) pOtherEntity;
		float[] a = getSceneCenterCoordinates(), b = other.getSceneCenterCoordinates();
		return Math.abs(a[0] - b[0]) < (mWidth * mScaleX + other.mWidth * other.mScaleX) / 2
				&& Math.abs(a[1] - b[1]) < (mHeight * mScaleY + other.mHeight * other.mScaleY) / 2;
	}

	@Override public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	public void reset() {
		mVisible = true;
		mRotation = 0;
		mScaleX = mScaleY = 1;
		setColor(1, 1, 1, 1);
		clearEntityModifiers();
		clearUpdateHandlers();
	}

	/**
	 * A second dispose is accepted here, whereas AndEngine's Entity throws
	 * AlreadyDisposedException.
	 */
	@Override public void dispose() { mDisposed = true; }
	public boolean isDisposed() { return mDisposed; }

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Modifiers and handlers are walked over a copy, skipping what left it meanwhile. Children are
	 * walked as the engine walks them, by index up to the count read before the walk, so a child
	 * that leaves the list meanwhile makes the walk run past its end.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			if (!mEntityModifiers.contains(modifier)) continue;
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) mEntityModifiers.remove(modifier);
		}
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) handler.onUpdate(pSecondsElapsed);
		}
		int childCount = mChildren.size();
		for (int i = 0; i < childCount; i++) mChildren.get(i).onUpdate(pSecondsElapsed);
	}

	public void onDraw(GLState pGLState, Camera pCamera) {
		if (mVisible) onManagedDraw(pGLState, pCamera);
	}

	/**
	 * This only walks the tree: no matrix is pushed and no position, rotation or scale is applied,
	 * unlike AndEngine's draw pass.
	 */
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		draw(pGLState, pCamera);
		for (Entity child : new ArrayList<>(mChildren)) {
			if (child.mParent == this) child.onDraw(pGLState, pCamera);
		}
	}

	protected void draw(GLState pGLState, Camera pCamera) {
	}
}
