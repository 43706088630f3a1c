/*
 * Receives clicks from JClickDetector with their tag; untagged calls report DEFAULT_TAG.
 */
package org.andengine.input.touch.detector;

public interface JClickDetectorListener {
    public int DEFAULT_TAG=-1;
     void onClickDetected(int tag, ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
}
