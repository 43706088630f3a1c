/*
 * Pool of ObjectSprite instances that builds each new item from the shared positive tiled region
 * and detaches and resets each returned item before it goes back into the pool.
 */
package com.telnolia.cars.utils;

import com.telnolia.cars.sprites.ObjectSprite;
import com.telnolia.cars.sprites.ObjectType;

import org.andengine.util.adt.pool.GenericPool;

public class ObjectPool extends GenericPool<ObjectSprite> {

    private final static ResourceManager resManager = ResourceManager.getInstance();

    public ObjectPool() {

    }

    @Override
    protected ObjectSprite onAllocatePoolItem() {
        // Every new item starts as POSITIVE with positiveRegion, so loadGameResources must run
        // before the first allocation.
        return new ObjectSprite(resManager.positiveRegion, ObjectType.POSITIVE);
    }

    @Override
    protected void onHandleRecycleItem(final ObjectSprite pItem) {
        pItem.detachSelf();
        pItem.reset();
        super.onHandleRecycleItem(pItem);
    }
}
