// Stand-in for AndEngine (no audio): plays nothing.
package org.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}
}
