// Stand-in for AndEngine (no GL): the requested wake lock, held only.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
