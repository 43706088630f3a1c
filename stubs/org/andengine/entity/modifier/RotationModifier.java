// Stand-in for AndEngine (no GL): turns an entity linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SpanEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, 0, 0);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pValueA, float pValueB) {
		pItem.setRotation(pValueA);
	}
}
