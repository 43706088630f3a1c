// Stand-in for AndEngine (no GL): holds no fonts.
package org.andengine.opengl.font;

public class FontManager {
}
