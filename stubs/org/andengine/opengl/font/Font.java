// Stand-in for AndEngine (no GL): a typeface in a Paint that measures text.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();
	private final float mSize;

	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColorARGBPackedInt) {
		mTexture = pTexture;
		mSize = pSize;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColorARGBPackedInt);
	}

	@Override
	public void load() {
		mTexture.load();
	}

	@Override
	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText, 0, pText.length());
	}

	/**
	 * Gives the font size; AndEngine's Font takes the line height from the paint's ascent and
	 * descent.
	 */
	@Override
	public float getLineHeight() {
		return mSize;
	}
}
