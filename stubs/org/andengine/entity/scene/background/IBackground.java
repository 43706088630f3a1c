// Stand-in for AndEngine (no GL): drawn before the scene's children.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public interface IBackground {
	void onDraw(GLState pGLState, Camera pCamera);
}
