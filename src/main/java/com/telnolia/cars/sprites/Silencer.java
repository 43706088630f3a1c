/*
 * Emitter entity, 100 by 100, that spawns a small dot from a DotPool every gap frames while it is
 * drawn. Each dot moves from y 100 to y 0 with a drifting x, a grow-then-shrink scale and a random
 * colour. Each finished dot is handed back to the pool, which detaches and resets it on the next
 * update.
 */
package com.telnolia.cars.sprites;

import com.telnolia.cars.utils.DotPool;
import com.telnolia.cars.utils.Helper;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Silencer extends Entity {

	private Color color;
	DotPool pool;
	float gap;
	float dotGapCount;

	public Silencer(Color color) {
		this(0, 0, color);
	}

	public Silencer(float pX, float pY, Color color) {
		super(pX, pY, 100, 100);
		this.color = color;
		pool = new DotPool();
		gap = Helper.SILENCER_GAP;
	}
	
	public void setGap(float gap) {
		this.gap = gap;
	}
	
	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		
		super.onManagedDraw(pGLState, pCamera);
		
		// Counts frames, not time, so the dot rate follows the frame rate: one dot every gap
		// frames (SILENCER_GAP, 5, until setGap changes it).
		dotGapCount++;
		if (dotGapCount >= gap) {
		
			float dur = 1;
			Sprite dot = pool.obtainPoolItem();
			dot.setScale(0.1f);
			// The start x is 50 ± 10, near the horizontal middle of the 100-wide entity; the end x
			// then drifts a further ± 50.
			float xDiff = (float) (Math.random() * 20 - 10);
			dot.setPosition(50 + xDiff, 100);
			xDiff = (float) (Math.random() * 100 - 50);
			// Over dur = 1 s the dot scales from 0.1 to 1 in the first 0.5 s and back to 0.1 in
			// the second.
			dot.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(dur, dot.getX(), 100, dot.getX() + xDiff, 0),
					new SequenceEntityModifier(new ScaleModifier(dur / 2, 0.1f, 1), new ScaleModifier(dur / 2, 1, 0.1f))) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					pool.recyclePoolItem((Sprite) pItem);
				}
			});
			// Even odds of the given colour or white.
			if (new Random().nextInt(2) == 0) {
				dot.setColor(color);
			} else {
				dot.setColor(Color.WHITE_ARGB_PACKED_INT);
			}
			attachChild(dot);
			
			dotGapCount = 0;
		}
	}

}
