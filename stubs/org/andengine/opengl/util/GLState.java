// Stand-in for AndEngine (no GL): the draw pass's GL state; nothing is drawn.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Does nothing; AndEngine enables GL dithering.
	 */
	public void enableDither() {
	}
}
