// Stand-in for AndEngine (no GL): repeats a modifier, endlessly or n times.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends BaseEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		do {
			float round = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += round;
			if (!mModifier.isFinished()) break;
			if (mLoopCount != LOOP_CONTINUOUS && ++mLoop >= mLoopCount) {
				mFinished = true;
				break;
			}
			mModifier.reset();
			if (round <= 0) break;
		} while (used < pSecondsElapsed);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}
}
