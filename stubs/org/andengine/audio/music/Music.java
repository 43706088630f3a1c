// Stand-in for AndEngine (no audio): playing, looping and position state only.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPositionMilliseconds;

	Music() {
	}

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	/**
	 * Stays true until pause here; in AndEngine it turns false when an unlooped track ends.
	 */
	public boolean isPlaying() { return mPlaying; }
	public void seekTo(int pMilliseconds) { mPositionMilliseconds = pMilliseconds; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
}
