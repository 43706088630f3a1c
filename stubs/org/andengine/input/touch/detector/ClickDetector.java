// Stand-in for AndEngine (no GL): a down then an up of one pointer within the time is a click.
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}

	private static final int POINTER_NONE = -1;

	private final long mTriggerClickMaximumMilliseconds;
	private final IClickDetectorListener mClickDetectorListener;
	private int mPointerID = POINTER_NONE;
	private long mDownTimeMilliseconds;

	public ClickDetector(long pTriggerClickMaximumMilliseconds, IClickDetectorListener pClickDetectorListener) {
		mTriggerClickMaximumMilliseconds = pTriggerClickMaximumMilliseconds;
		mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return onTouchEvent(pSceneTouchEvent);
	}

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		long time = pSceneTouchEvent.getMotionEvent() != null ? pSceneTouchEvent.getMotionEvent().getEventTime() : SystemClock.uptimeMillis();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mPointerID = pSceneTouchEvent.getPointerID();
			mDownTimeMilliseconds = time;
			return true;
		case TouchEvent.ACTION_UP:
			boolean click = mPointerID == pSceneTouchEvent.getPointerID() && time - mDownTimeMilliseconds <= mTriggerClickMaximumMilliseconds;
			mPointerID = POINTER_NONE;
			if (click) mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			return click;
		case TouchEvent.ACTION_CANCEL:
			mPointerID = POINTER_NONE;
			return false;
		default:
			return mPointerID == pSceneTouchEvent.getPointerID();
		}
	}
}
