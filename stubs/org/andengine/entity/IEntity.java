// Stand-in for AndEngine (no GL): the members the game and the modifiers call.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	void setScale(float pScale);
	void setAlpha(float pAlpha);
	void setVisible(boolean pVisible);
	boolean collidesWith(IEntity pOtherEntity);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	boolean detachSelf();
	void dispose();
}
