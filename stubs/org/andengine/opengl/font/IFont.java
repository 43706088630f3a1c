// Stand-in for AndEngine (no GL): a font that measures text.
package org.andengine.opengl.font;

public interface IFont {
	void load();

	float measureText(CharSequence pText);

	float getLineHeight();
}
