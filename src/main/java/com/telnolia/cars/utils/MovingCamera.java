/*
 * Camera that, while GameScene.RUNNING is set, adds speed to its centre y on each chase update. It
 * moves the chased entity by the same amount so the entity keeps its place on screen.
 */
package com.telnolia.cars.utils;

import com.telnolia.cars.scenes.GameScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;

public class MovingCamera extends Camera {

	IEntity chaseEntity;
	float speed;
	
	public MovingCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	public void setChaseEntity(IEntity pChaseEntity) {
		super.setChaseEntity(pChaseEntity);
		this.chaseEntity = pChaseEntity;
	}

	public void increaseSpeed() {
		// Starting from resetSpeed's 14, three calls reach the cap of 17.
		if (speed >= 17) return;
		speed += 1;		
	}

	public void resetSpeed() {
		speed = Helper.SPEED;
	}

	@Override
	public void updateChaseEntity() {
		if (GameScene.RUNNING) {
			setCenter(getCenterX(), getCenterY() + speed);
			if (chaseEntity != null) 
				chaseEntity.setY(chaseEntity.getY() + speed);
		}
	}
	
}
