package com.telnolia.cars.utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;

public class BlastModifier extends MoveModifier {
	public BlastModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		super(pDuration, pFromX, pFromY, pToX, pToY);
		// Ends with a 0.2 s fade, after which the entity is detached and disposed on the next
		// update, so it must not be reused afterward.
		setAutoUnregisterWhenFinished(true);
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		pItem.registerEntityModifier(new AlphaModifier(0.2f, 1.0f, 0.0f) {
			@Override
			protected void onModifierFinished(final IEntity pItem) {
				super.onModifierFinished(pItem);
				// The fade ends while the parent walks its children, so the entity leaves on the
				// next update.
				ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						pItem.detachSelf();
						pItem.dispose();
					}
				});
			}
		});
		super.onModifierFinished(pItem);
	}
}
