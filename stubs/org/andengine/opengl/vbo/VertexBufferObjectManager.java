// Stand-in for AndEngine (no GL): holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
