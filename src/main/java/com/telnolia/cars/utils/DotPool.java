package com.telnolia.cars.utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class DotPool extends GenericPool<Sprite> {

	private static final ResourceManager resManager = ResourceManager.getInstance();
	
	@Override
	protected Sprite onAllocatePoolItem() {
		return new Sprite(0, 0, resManager.dotRegion, resManager.getVbm());
	}
	
	@Override
	protected void onHandleRecycleItem(Sprite pItem) {
		pItem.detachSelf();
		pItem.reset();
		super.onHandleRecycleItem(pItem);
	}
	
}
