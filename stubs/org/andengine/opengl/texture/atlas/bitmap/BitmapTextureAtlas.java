// Stand-in for AndEngine (no GL): an atlas of a given size, loaded or not.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	/**
	 * Only sets the flag; AndEngine's load hands the texture to its TextureManager.
	 */
	@Override public void load() { mLoadedToHardware = true; }
	@Override public void unload() { mLoadedToHardware = false; }
	@Override public boolean isLoadedToHardware() { return mLoadedToHardware; }
}
