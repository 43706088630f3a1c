// Stand-in for AndEngine (no GL): a background that draws its sprite.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SpriteBackground implements IBackground {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		mSprite = pSprite;
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		mSprite.onDraw(pGLState, pCamera);
	}
}
