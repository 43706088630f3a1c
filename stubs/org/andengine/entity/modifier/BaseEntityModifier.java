// Stand-in for AndEngine (no GL): modifier state and the once-only finished hook.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return 0;
		float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished) onModifierFinished(pItem);
		return used;
	}

	/** Sets mFinished when done. @return the seconds used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	protected void onModifierFinished(IEntity pItem) {
	}

	@Override public boolean isFinished() { return mFinished; }
	@Override public void reset() { mFinished = false; }
	@Override public boolean isAutoUnregisterWhenFinished() { return mAutoUnregisterWhenFinished; }
	@Override public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) { mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished; }
}
