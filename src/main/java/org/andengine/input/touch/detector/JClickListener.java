/*
 * Callback for a click on a Sprite, with a tag, pointer ID and scene position.
 */
package org.andengine.input.touch.detector;

import org.andengine.entity.sprite.Sprite;

public interface JClickListener {

    public void onClick(Sprite pSprite, final int tag,ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);

}
