/*
 * Static factory for ObjectSprite that picks the texture region from the type; any type other than
 * POSITIVE gets the negative region.
 */
package com.telnolia.cars.utils;

import com.telnolia.cars.sprites.ObjectSprite;
import com.telnolia.cars.sprites.ObjectType;

public abstract class ObjectBuilder {

		private static final ResourceManager resManager = ResourceManager.getInstance();
		
		public static ObjectSprite getObject(ObjectType type) {
			if (type.equals(ObjectType.POSITIVE)) {
				return new ObjectSprite(resManager.positiveRegion, type);
			}
			return new ObjectSprite(resManager.negativeRegion, type);
		}
}
