/*
 * Tests a running game: taps on each half of the screen steer the cars, spawned rows lie ahead of
 * the camera on alternating car sides, catching a positive scores, and hitting a negative or
 * missing a positive ends the run. Home clears every object. Most runs use play(..., false), so no
 * rows spawn and objects are placed by hand. speed() measures the camera's scroll per frame by
 * counting scene updates over 0.2 s.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnolia.cars.sprites.Car;
import com.telnolia.cars.sprites.ObjectSprite;
import com.telnolia.cars.sprites.ObjectType;

import org.andengine.engine.handler.IUpdateHandler;
import org.junit.Test;

public class PlayTest extends GameTest {

	@Test
	public void tapsSteerEachCarInFourLanes() {
		play(true, false);
		// In four lanes, a left-half tap moves car 1 from 90 to 270, the other lane of its pair.
		tap(200, 900);
		idle(400);
		assertEquals(270, game().car1.getX(), 0);
		assertEquals(Car.LaneSide.RIGHT, game().car1.getLaneSide());
		// A right-half tap moves car 2 from 630 to 450 and leaves car 1 at 270.
		tap(500, 900);
		idle(400);
		assertEquals(450, game().car2.getX(), 0);
		assertEquals(270, game().car1.getX(), 0);
	}

	@Test
	public void tapsTurnTheSingleCarLeftAndRight() {
		play(false, false);
		// The single car starts at 360; the left tap moves it one lane to 120, and the right tap
		// brings it back to 360.
		tap(200, 900);
		idle(400);
		assertEquals(120, game().car1.getX(), 0);
		tap(500, 900);
		idle(400);
		assertEquals(360, game().car1.getX(), 0);
	}

	@Test
	public void rowsSpawnAheadOnEachCarsSide() {
		play(true, true);
		ObjectSprite first = null, second = null;
		for (int i = 0; i < game().getChildCount(); i++)
			if (game().getChildByIndex(i) instanceof ObjectSprite) {
				if (first == null)
					first = (ObjectSprite) game().getChildByIndex(i);
				else if (second == null)
					second = (ObjectSprite) game().getChildByIndex(i);
			}
		assertTrue(first.getX() < 360 && second.getX() > 360);
		// The first two rows are 245 units apart, the first on car 1's half (x < 360) and the
		// second on car 2's, with tile indices 0 then 1.
		assertEquals(245, second.getY() - first.getY(), 0);
		// centreY + 640 is the view edge half of the 1280 height ahead of the centre, so the row
		// spawns out of sight.
		assertTrue(first.getY() > camera().getCenterY() + 640);
		assertEquals(0, first.getCurrentTileIndex());
		assertEquals(1, second.getCurrentTileIndex());
	}

	@Test
	public void catchingAPositiveScoresAndTheSpeedStepsAt25() {
		play(true, false);
		ObjectSprite object = placeOn(game().car1, ObjectType.POSITIVE);
		idle(50);
		assertEquals(1, GameScene.SCORE);
		assertEquals("1", game().txtScore.getText().toString());
		assertNull(object.getParent());
		// One catch leaves the speed at 14; SCORE set to 24 plus one more catch reaches 25, where
		// the speed steps to 15.
		assertEquals(14, speed(), 0);

		GameScene.SCORE = 24;
		placeOn(game().car2, ObjectType.POSITIVE);
		idle(50);
		assertEquals(25, GameScene.SCORE);
		assertEquals(15, speed(), 0);
		assertTrue(GameScene.RUNNING);
	}

	@Test
	public void hittingANegativeBlastsAndEndsTheRun() {
		play(true, false);
		int children = game().getChildCount();
		placeOn(game().car2, ObjectType.NEGATIVE);
		idle(50);
		assertFalse(GameScene.RUNNING);
		// The more than 100 children added by the hit are the blast's dots.
		assertTrue("blast dots", game().getChildCount() > children + 100);
		idle(500);
		assertNull(overlay());
		// The over screen is still absent 0.5 s after the hit and is present by 0.9 s.
		idle(400);
		assertTrue(overlay() instanceof OverScene);
	}

	@Test
	public void missingAPositiveBlinksItAndEndsTheRun() {
		play(true, false);
		ObjectSprite object = game().objPool.obtainPoolItem();
		object.setType(ObjectType.POSITIVE);
		// Lane 270 holds neither car at the start (90 and 630), and the object sits 150 units
		// inside the edge at centreY − 640, so it is missed within 200 ms.
		object.setPosition(270, camera().getCenterY() - 640 + 150);
		game().attachChild(object);
		idle(200);
		assertFalse(GameScene.RUNNING);
		assertTrue(object.getAlpha() < 1);
		// The blink ends at full alpha, and the over screen is shown by then.
		idle(1200);
		assertEquals(1, object.getAlpha(), 0);
		assertTrue(overlay() instanceof OverScene);
	}

	@Test
	public void homeClearsEveryObjectEvenSideBySide() {
		play(true, false);
		for (int i = 0; i < 3; i++)
			placeOn(game().car1, ObjectType.POSITIVE).setY(5000 + i);
		tap(100, 100);
		tap(265, 500);
		for (int i = 0; i < game().getChildCount(); i++)
			assertFalse(game().getChildByIndex(i) instanceof ObjectSprite);
	}

	/** The camera's scroll per frame, over the frames of 0.2 s. */
	static float speed() {
		// A one-element array lets the anonymous handler raise a count that this method then
		// reads.
		final int[] frames = new int[1];
		IUpdateHandler counter = new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				frames[0]++;
			}

			@Override
			public void reset() {
			}
		};
		game().registerUpdateHandler(counter);
		float from = camera().getCenterY();
		idle(200);
		game().unregisterUpdateHandler(counter);
		// Camera travel divided by updates counted; for example, 210 units over 15 frames gives
		// 14.
		return (camera().getCenterY() - from) / frames[0];
	}
}
