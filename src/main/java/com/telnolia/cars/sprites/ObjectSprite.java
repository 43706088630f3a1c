/*
 * Tiled sprite for a game object whose texture follows its ObjectType: setType swaps the region
 * between the positive and negative regions held by ResourceManager.
 */
package com.telnolia.cars.sprites;

import com.telnolia.cars.utils.ResourceManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ObjectSprite extends TiledSprite {
	
	private static final ResourceManager RES_MANAGER = ResourceManager.getInstance();
	private ObjectType type;

	public ObjectSprite(ITiledTextureRegion pTiledTextureRegion, ObjectType type) {
		super(0, 0, pTiledTextureRegion, RES_MANAGER.getVbm());
		this.type = type;
	}
	
	public ObjectType getType() {
		return type;
	}

	public void setType(ObjectType type) {
		this.type = type;
		
		// Any type other than POSITIVE gets the negative region.
		if (this.type.equals(ObjectType.POSITIVE)) {
			setRegion(RES_MANAGER.positiveRegion);
		} else {
			setRegion(RES_MANAGER.negativeRegion);
		}
	}
}
