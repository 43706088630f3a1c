// Stand-in for AndEngine (no GL): linear change of up to two values, ending exactly on the "to" values.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SpanEntityModifier extends BaseEntityModifier {
	private final float mDuration, mFromA, mToA, mFromB, mToB;
	private float mSecondsElapsed;

	public SpanEntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB) {
		mDuration = pDuration;
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = mDuration - mSecondsElapsed;
		mFinished = pSecondsElapsed >= left;
		float used = mFinished ? left : pSecondsElapsed;
		mSecondsElapsed += used;
		float p = mFinished ? 1 : mSecondsElapsed / mDuration;
		onSetValues(pItem, mFinished ? mToA : mFromA + (mToA - mFromA) * p, mFinished ? mToB : mFromB + (mToB - mFromB) * p);
		return used;
	}

	protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
