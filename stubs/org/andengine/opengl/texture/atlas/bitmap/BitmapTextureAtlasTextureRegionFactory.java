// Stand-in for AndEngine (no GL): regions sized from the asset PNG's header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any string is accepted; AndEngine throws IllegalStateException unless the path is empty or
	 * ends with a slash.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		int[] size = readImageSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		int[] size = readImageSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** Width and height from the PNG's IHDR chunk (bytes 16-23, big-endian). */
	private static int[] readImageSize(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		String path = sAssetBasePath + pAssetPath;
		byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(path)) {
			new DataInputStream(in).readFully(header);
		} catch (IOException e) {
			// Fails at once when the asset can't be read; AndEngine's asset source logs the error
			// instead of throwing.
			throw new IllegalArgumentException("Cannot read image asset '" + path + "'", e);
		}
		ByteBuffer buffer = ByteBuffer.wrap(header);
		// Only a PNG header gives the true size here; AndEngine reads the bounds of any image
		// format BitmapFactory decodes.
		int width = buffer.getInt(16), height = buffer.getInt(20);
		if (pX + width > pAtlas.getWidth() || pY + height > pAtlas.getHeight()) {
			throw new IllegalArgumentException("'" + path + "' (" + width + "x" + height + ") does not fit in its atlas at " + pX + "," + pY);
		}
		return new int[] {width, height};
	}
}
