// Stand-in for AndEngine (no GL): the camera's overlay scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
