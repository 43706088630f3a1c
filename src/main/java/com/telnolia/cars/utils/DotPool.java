package com.telnolia.cars.utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class DotPool extends GenericPool<Sprite> {

	private static final ResourceManager resManager = ResourceManager.getInstance();
	
	@Override
	protected Sprite onAllocatePoolItem() {
		return new Sprite(0, 0, resManager.dotRegion, resManager.getVbm());
	}
	
	/**
	 * A dot is recycled when its animation ends, while its parent walks its children, so it leaves
	 * its parent and comes back to the pool on the next update.
	 */
	@Override
	public void recyclePoolItem(final Sprite pItem) {
		resManager.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				DotPool.super.recyclePoolItem(pItem);
			}
		});
	}
	
	@Override
	protected void onHandleRecycleItem(Sprite pItem) {
		pItem.detachSelf();
		pItem.reset();
		super.onHandleRecycleItem(pItem);
	}
	
}
