// Stand-in for AndEngine (no audio): holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
