// Stand-in for AndEngine (no GL): a region, with the game's own asset path.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;
	private String mAssetPath;

	/**
	 * Drops texture and position, unlike AndEngine.
	 */
	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }

	public TextureRegion setAssetPath(String pAssetPath) {
		mAssetPath = pAssetPath;
		return this;
	}
}
