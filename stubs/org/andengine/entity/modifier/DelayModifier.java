// Stand-in for AndEngine (no GL): waits, changing nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends SpanEntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, 0, 0, 0, 0);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pValueA, float pValueB) {
	}
}
