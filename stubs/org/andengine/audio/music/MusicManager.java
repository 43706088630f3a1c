// Stand-in for AndEngine (no audio): holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
