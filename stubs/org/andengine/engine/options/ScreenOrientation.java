// Stand-in for AndEngine (no GL): the requested orientation, held only.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
