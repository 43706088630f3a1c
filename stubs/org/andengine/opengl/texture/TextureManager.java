// Stand-in for AndEngine (no GL): holds no textures.
package org.andengine.opengl.texture;

public class TextureManager {
}
